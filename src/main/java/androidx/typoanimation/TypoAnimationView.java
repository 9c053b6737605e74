/*
 * Reveals the text in timed steps, drawing each grapheme placed by BaseTypoView with its own
 * scale, opacity, offset and rotation. rebuild groups graphemes into AnimatedGlyph entries ordered
 * by line, word or grapheme and sets totalDuration. updateGlyphStates maps progress onto that
 * timeline, with each order starting interval ms after the previous one and moving every {start,
 * end} parameter pair over unitAnimDuration. Setters only mark the state dirty, and onDraw or
 * getTotalDuration rebuilds. Text containing a listed script block is drawn as slices of a cached
 * layout bitmap; other text is drawn as shaped text runs.
 */
package androidx.typoanimation;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.icu.lang.UCharacter;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.samsung.android.bixby.agent.R;

import java.util.ArrayList;

public class TypoAnimationView extends BaseTypoView {
    /**
     * 0 groups by line, 1 by word and 2 by grapheme; any other value leaves no glyphs.
     */
    private int animationUnit = 0;
    /**
     * Milliseconds between consecutive orders, since totalDuration goes to Animator.setDuration.
     */
    private int interval = 30;

    // Animation parameters
    private int[] aniParamFontScale = {0, 100};
    /**
     * As with aniParamFontScale, each array is {start, end}: font scale in percent, opacity as
     * alpha 0 to 255, deltas in pixels, rotation in degrees.
     */
    private int[] aniParamOpacity = {0, 255};
    private int[] aniParamXPosDelta = {0, 0};
    private int[] aniParamYPosDelta = {0, 0};
    private int[] aniParamRotate = {0, 0};
    private Interpolator unitAnimInterpolator = new LinearInterpolator();
    private long unitAnimDuration = 300;

    long totalDuration;

    /**
     * Set by setters; the next onDraw or getTotalDuration rebuilds and clears it.
     */
    private boolean dirty = false;
    private TextPaint glyphPaint;
    /**
     * Added to a baseline to reach the middle of the line, which is the vertical rotation pivot.
     */
    private int baselineOffset;

    Bitmap textBitmap;

    /**
     * Per-grapheme state: order picks the start time, and the other fields hold the current
     * interpolated values.
     */
    private class AnimatedGlyph {
        Grapheme glyph;
        boolean visible;
        float opacity;
        float fontScale;
        float xDelta;
        float yDelta;
        float rotate;
        int order;

        AnimatedGlyph(Grapheme glyph, int order, boolean visible) {
            this.glyph = glyph;
            this.order = order;
            this.visible = visible;
        }
    }

    ArrayList<AnimatedGlyph> glyphs = new ArrayList<>();

    Matrix rotateMatrix = new Matrix();
    Matrix canvasMatrix = new Matrix();

    Paint bitmapPaint = new Paint();
    /**
     * Remembers that this build already rejected the bitmap path, so the script check is not rerun
     * each frame.
     */
    boolean bitmapSkipped = false;

    Animator pendingAnimator = null;



    public TypoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypoAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True when the first char of any grapheme lies in a listed block, compared by ID; the list
     * depends on the API level.
     */
    private boolean usesIndicScript() {
        DebugLog.log("");
        UCharacter.UnicodeBlock[] checks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checks = new UCharacter.UnicodeBlock[]{
                    UCharacter.UnicodeBlock.DEVANAGARI,
                    UCharacter.UnicodeBlock.DEVANAGARI_EXTENDED,
                    UCharacter.UnicodeBlock.BENGALI,
                    UCharacter.UnicodeBlock.KANNADA,
                    UCharacter.UnicodeBlock.GURMUKHI,
                    UCharacter.UnicodeBlock.MALAYALAM,
                    UCharacter.UnicodeBlock.MODI,
                    UCharacter.UnicodeBlock.NEWA,
                    UCharacter.UnicodeBlock.GUNJALA_GONDI
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            checks = new UCharacter.UnicodeBlock[]{
                    UCharacter.UnicodeBlock.DEVANAGARI,
                    UCharacter.UnicodeBlock.DEVANAGARI_EXTENDED,
                    UCharacter.UnicodeBlock.BENGALI,
                    UCharacter.UnicodeBlock.KANNADA,
                    UCharacter.UnicodeBlock.GURMUKHI,
                    UCharacter.UnicodeBlock.MALAYALAM,
                    UCharacter.UnicodeBlock.MODI,
                    UCharacter.UnicodeBlock.NEWA
            };
        } else {
            checks = new UCharacter.UnicodeBlock[]{
                    UCharacter.UnicodeBlock.DEVANAGARI,
                    UCharacter.UnicodeBlock.DEVANAGARI_EXTENDED,
                    UCharacter.UnicodeBlock.BENGALI,
                    UCharacter.UnicodeBlock.KANNADA,
                    UCharacter.UnicodeBlock.GURMUKHI,
                    UCharacter.UnicodeBlock.MALAYALAM,
                    UCharacter.UnicodeBlock.GUJARATI,
                    UCharacter.UnicodeBlock.MODI
            };
        }


        for (Grapheme grapheme : graphemes) {
            UCharacter.UnicodeBlock block= UCharacter.UnicodeBlock.of(text.charAt(grapheme.start));
            for (int i = 0, count = checks.length; i < count; i++) {
                UCharacter.UnicodeBlock check = checks[i];
                if (check.getID() == block.getID()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void rebuildGlyphs() {
        glyphs.clear();
        if (animationUnit == 1) {
            buildPerWordAnim();
        } else if (animationUnit == 2) {
            buildPerGlyphAnim();
        } else if (animationUnit == 0) {
            buildPerLineAnim();
        }
        Layout layout = getLayout();
        baselineOffset =
            (layout.getLineBottom(0) - layout.getLineTop(0)) / 2 - layout.getLineBaseline(0);
    }

    /**
     * Each grapheme is its own order, so n graphemes give n * interval + unitAnimDuration.
     */
    private void buildPerGlyphAnim() {
        int order = 0;
        for (int i = 0; i < graphemes.size(); i++, order++) {
            Grapheme g = graphemes.get(i);
            glyphs.add(new AnimatedGlyph(g, order, false));
        }
        totalDuration = order * interval + unitAnimDuration;
    }

    /**
     * A change of baseline y starts a new order, and the last increment turns the index into a
     * line count. Three lines with interval 30 and unit 300 give 3 * 30 + 300 = 390.
     */
    private void buildPerLineAnim() {
        if (graphemes.size() == 0) return;
        int y = graphemes.get(0).y;

        int order = 0;
        for (int i = 0; i < graphemes.size(); i++) {
            Grapheme g = graphemes.get(i);
            if (y != g.y) {
                order++;
                y = g.y;
            }
            glyphs.add(new AnimatedGlyph(g, order, false));
        }
        order++;
        totalDuration = order * interval + unitAnimDuration;
    }

    /**
     * Order advances at the first whitespace after a word, so whitespace joins the next word. For
     * "hi  yo", h and i get 0, both spaces and y, o get 1, and the count is 2.
     */
    private void buildPerWordAnim() {
        int order = 0;
        boolean wordHasContent = false;
        CharSequence text = this.text;
        for (int i = 0; i < graphemes.size(); i++) {
            Grapheme g = graphemes.get(i);
            if (Character.isWhitespace(text.charAt(g.start))) {
                if (wordHasContent) {
                    order++;
                }
                wordHasContent = false;
            } else {
                wordHasContent = true;
            }
            glyphs.add(new AnimatedGlyph(g, order, false));
        }
        order++;
        totalDuration = order * interval + unitAnimDuration;
    }

    /**
     * Returns false so onDraw draws text runs when there is no layout, the text starts
     * right-to-left, or no listed block occurs. Otherwise it renders the layout once into
     * textBitmap. Each visible glyph's slice is then copied into a rectangle scaled about the
     * slot's centre, shifted by the deltas and rotated about its own centre.
     */
    private boolean drawCachedBitmap(Canvas canvas) {
        DebugLog.log("");
        Layout layout = getLayout();
        if (layout == null) return false;
        // Text starting with a right-to-left character is not drawn from the bitmap.
        if (layout.isRtlCharAt(0)) return false;

        if (textBitmap == null && bitmapSkipped) {
            return false;
        }

        DebugLog.log("");
        if (textBitmap == null) {
            // Set before the script check so a negative result lasts until rebuild.
            bitmapSkipped = true;
            if (!usesIndicScript()) {
                return false;
            }
            // Applies the fake-bold flag captured in BaseTypoView before the layout paints the
            // bitmap.
            layout.getPaint().setFakeBoldText(fakeBold);
            textBitmap =
                    Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(textBitmap);
            layout.draw(bitmapCanvas);
        }
        Rect src = new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight());
        Rect dst = new Rect();

        int yOffset = getTextTop(layout);

        int line = -1;
        int xOffset = 0;
        canvas.save();
        canvas.getMatrix(canvasMatrix);
        for (AnimatedGlyph ag : glyphs) {
            int top = layout.getLineTop(ag.glyph.line);
            int bottom = layout.getLineBottom(ag.glyph.line);
            // Maps view x to bitmap x by the gap between the line's left edge and its first listed
            // grapheme. It is set before the visibility skip, so hidden leading glyphs still
            // count. Example: line left 0 and first x 16 give -16, so a glyph at 40 reads column
            // 24.
            if (line != ag.glyph.line) {
                line = ag.glyph.line;
                xOffset = (int) (layout.getLineLeft(line) - ag.glyph.x);
            }
            if (!ag.visible) continue;
            int x = ag.glyph.x + xOffset;
            src.set(x, top, (int) (x + ag.glyph.width), bottom);

            float scaledWidth = ag.glyph.width * ag.fontScale;
            float scaledHeight = (bottom - top) * ag.fontScale;

            int dstX = (int) (ag.glyph.x + ((ag.glyph.width - scaledWidth) / 2 + ag.xDelta));
            int dstY = (int) (yOffset + top + (((bottom - top) - scaledHeight) / 2 + ag.yDelta));
            dst.set(dstX, dstY,
                    (int) (dstX + scaledWidth),
                    (int) (dstY + scaledHeight));

            bitmapPaint.setAlpha((int) ag.opacity);

            rotateMatrix.setRotate(ag.rotate, dstX + scaledWidth / 2, dstY + scaledHeight / 2);
            // postConcat keeps the view's own canvas transform beneath the rotation.
            rotateMatrix.postConcat(canvasMatrix);
            canvas.setMatrix(rotateMatrix);

            canvas.drawBitmap(
                    textBitmap,
                    src,
                    dst,
                    bitmapPaint);
        }
        canvas.restore();

        DebugLog.log("");
        return true;
    }

    private void scheduleRedraw() {
        dirty = true;
        invalidate();
    }

    /**
     * Starts the pending animator once with the fresh total duration, then clears it so later
     * layouts do not restart it.
     */
    private void startAnimator() {
        if (pendingAnimator == null) return;
        pendingAnimator.setDuration(totalDuration);
        pendingAnimator.start();
        pendingAnimator = null;
    }

    /**
     * Elapsed time is totalDuration * progress. A glyph shows once order * interval has passed,
     * and its local progress is the time since then over unitAnimDuration, capped at 1. Example:
     * total 390, progress 0.5, order 2, interval 30 and unit 300 give (195 - 60) / 300 = 0.45. The
     * strict test hides everything at progress 0.
     */
    private void updateGlyphStates() {
        for (AnimatedGlyph ag : glyphs) {
            ag.visible = false;
            if (ag.order * interval < totalDuration * getProgress()) {
                ag.visible = true;
                float progress = (totalDuration * getProgress() -
                        ag.order * interval) / unitAnimDuration;
                if (progress > 1.0f) progress = 1.0f;
                float p = unitAnimInterpolator.getInterpolation(progress);
                ag.fontScale = interpolate(aniParamFontScale, p) / 100;
                ag.opacity = interpolate(aniParamOpacity, p);
                ag.xDelta = interpolate(aniParamXPosDelta, p);
                ag.yDelta = interpolate(aniParamYPosDelta, p);
                ag.rotate = interpolate(aniParamRotate, p);
            }
        }
    }

    @Override
    void init(AttributeSet attrs, int defStyle) {
        super.init(attrs, defStyle);

        final TypedArray a =
                getContext().getTheme().obtainStyledAttributes(
                        attrs,
                        R.styleable.TypoAnimationView,
                        0, 0
                );

        if (a.hasValue(R.styleable.TypoAnimationView_progress)) {
            progress = a.getFloat(R.styleable.TypoAnimationView_progress, 0);
        }

        glyphPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        glyphPaint.setTextSize(getTextSize());
        glyphPaint.setColor(getCurrentTextColor());
        glyphPaint.setTypeface(getTypeface());
        glyphPaint.setLetterSpacing(getLetterSpacing());
    }

    @Override
    void layoutGraphemes(CharSequence text) {
        super.layoutGraphemes(text);
        Layout layout = getLayout();
        if (layout == null) return;
        rebuild();
        startAnimator();
    }



    /**
     * The getters return the live arrays; editing an element changes later states without marking
     * the view dirty.
     */
    public int[] getAniParamFontScale() {
        return aniParamFontScale;
    }

    public int[] getAniParamOpacity() {
        return aniParamOpacity;
    }

    public int[] getAniParamRotate() {
        return aniParamRotate;
    }

    public int[] getAniParamXPosDelta() {
        return aniParamXPosDelta;
    }

    public int[] getAniParamYPosDelta() {
        return aniParamYPosDelta;
    }

    public int getAnimationUnit() {
        return animationUnit;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Rebuilds first if a setter ran since the last build.
     */
    public long getTotalDuration() {
        if (dirty) {
            rebuild();
            dirty = false;
        }
        return totalDuration;
    }

    public long getUnitAnimDuration() {
        return unitAnimDuration;
    }

    public Interpolator getUnitAnimInterpolator() {
        return unitAnimInterpolator;
    }

    /**
     * Each visible glyph gets a copy of the view paint with the captured fake-bold flag, text
     * colour, text size times its scale and its opacity, then any character spans over its range.
     * drawTextRun gets the whole text as context so shaping sees neighbours. Rotation pivots on
     * the slot's horizontal centre and the line middle from baselineOffset.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean spanned = text instanceof Spanned;

        if (dirty) {
            rebuild();
            dirty = false;
        }

        if (drawCachedBitmap(canvas)) {
            return;
        }

        canvas.save();
        canvas.getMatrix(canvasMatrix);
        float hostTextSize = getTextSize();
        for (AnimatedGlyph ag : glyphs) {
            if (ag.visible) {
                glyphPaint.set(getPaint());
                glyphPaint.setFakeBoldText(fakeBold);
                glyphPaint.setColor(getCurrentTextColor());
                glyphPaint.setTextSize(hostTextSize * ag.fontScale);
                glyphPaint.setAlpha((int) ag.opacity);

                if (spanned) {
                    Spanned styledText = (Spanned) text;
                    CharacterStyle[] styles = styledText.getSpans(
                            ag.glyph.start,
                            ag.glyph.end,
                            CharacterStyle.class);
                    for (CharacterStyle style : styles) {
                        style.updateDrawState(glyphPaint);
                    }
                }
                float x = ag.glyph.x + ag.xDelta;
                float y = ag.glyph.y + ag.yDelta;

                rotateMatrix.setRotate(ag.rotate, x + ag.glyph.width / 2, y + baselineOffset);
                rotateMatrix.postConcat(canvasMatrix);
                canvas.setMatrix(rotateMatrix);

                canvas.drawTextRun(text, ag.glyph.start, ag.glyph.end,
                        0, text.length(),
                        x, y,
                        ag.glyph.rtl, glyphPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Linear blend from delta[0] to delta[1]; {0, 255} at 0.4 gives 102.
     */
    float interpolate(int[] delta, float progress) {
        return delta[0] + progress * (delta[1] - delta[0]);
    }

    /**
     * Clears the cached bitmap and skip flag so the bitmap path is decided again for the new
     * glyphs.
     */
    void rebuild() {
        Layout l = getLayout();
        if (l == null) return;

        textBitmap = null;
        bitmapSkipped = false;

        rebuildGlyphs();

        updateGlyphStates();
    }

    public void setAniParamFontScale(int[] to) {
        aniParamFontScale = to;
        scheduleRedraw();
    }

    public void setAniParamOpacity(int[] to) {
        aniParamOpacity = to;
        scheduleRedraw();
    }

    public void setAniParamRotate(int[] to) {
        aniParamRotate = to;
        scheduleRedraw();
    }

    public void setAniParamXPosDelta(int[] to) {
        aniParamXPosDelta = to;
        scheduleRedraw();
    }

    public void setAniParamYPosDelta(int[] to) {
        aniParamYPosDelta = to;
        scheduleRedraw();
    }

    public void setAnimationUnit(int unit) {
        animationUnit = unit;
        scheduleRedraw();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        scheduleRedraw();
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        updateGlyphStates();
        invalidate();
    }

    public void setUnitAnimDuration(long duration) {
        unitAnimDuration = duration;
        scheduleRedraw();
    }

    public void setUnitAnimInterpolator(Interpolator i) {
        unitAnimInterpolator = i;
        scheduleRedraw();
    }
}
