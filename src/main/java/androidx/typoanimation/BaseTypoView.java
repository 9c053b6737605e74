/*
 * Positions the view's text one character cluster at a time so the text can be drawn or animated
 * per cluster. After each global layout, and when text is set while a layout exists,
 * layoutGraphemes refills the shared graphemes list. splitGraphemes cuts the transformed text into
 * clusters with summed widths, reorderBidi gives each cluster a line and puts opposite-direction
 * runs in visual order, applyEllipsis swaps truncated clusters for one ellipsis cluster, and a
 * last pass sets pixel positions. Subclasses read text and graphemes, and progress is exposed to
 * animators through progressProperty.
 */
package androidx.typoanimation;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.function.Predicate;

public class BaseTypoView extends TextView {

    /**
     * Lets property animators drive progress; get returns null and setValue does nothing for views
     * that are not BaseTypoView.
     */
    public static final Property<View, Float> progressProperty =
            new FloatProperty<View>("progress") {
                @Override
                public Float get(View view) {
                    if (view instanceof BaseTypoView) {
                        return ((BaseTypoView) view).getProgress();
                    }
                    return null;
                }

                @Override
                public void setValue(View view, float progress) {
                    if (view instanceof BaseTypoView) {
                        ((BaseTypoView) view).setProgress(progress);
                    }
                }
            };

    /**
     * Cleared on configuration change so the next onDraw reads the fake-bold flag again.
     */
    private boolean initialized = false;
    /**
     * Captured from the view's paint on the first draw; subclasses copy it onto their own paints.
     */
    boolean fakeBold = false;

    float progress = 1.0f;

    /**
     * Transformed text that grapheme offsets index into; applyEllipsis may append an ellipsis
     * character to it.
     */
    CharSequence text;
    private boolean textVisible = false;
    private boolean debugBounds = false;
    private Paint debugPaint;

    /**
     * One character cluster: start and end are char offsets into text with end exclusive, width
     * sums its chars' advances, line stays -1 until reorderBidi sets it, and x, y are view pixels
     * with y on the baseline.
     */
    class Grapheme {
        int start;
        int end;
        float width;

        int line;
        boolean rtl;

        int x;
        int y;

        public Grapheme(int start, int end, float width) {
            this.start = start;
            this.end = end;
            this.width = width;
            line = -1;
        }
    }

    ArrayList<Grapheme> graphemes = new ArrayList<>();

    public BaseTypoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseTypoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Grapheme offsets must match the text the layout shows, which is this transformed form.
     */
    private CharSequence transform(CharSequence text) {
        TransformationMethod method = getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, this);
        }
        return text;
    }

    /**
     * Walks ICU character boundaries and sums widths, so widths needs one entry per char of s. A
     * cluster whose first char has no advance is folded into the previous grapheme without adding
     * width. An other-letter cluster after a virama is joined to the previous grapheme with its
     * width added. For "ab" the boundaries 0, 1, 2 give two one-char graphemes.
     */
    private void splitGraphemes(String s, float[] widths) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(s);
        int offset = it.first();
        int nextOffset = it.next();

        Grapheme grapheme = null;

        boolean lastCombiningZWJ = false;
        while (nextOffset != BreakIterator.DONE) {
            float width = 0;
            String widthString = "";
            for (int i = offset; i < nextOffset; i++) {
                width += widths[i];
                widthString += widths[i] + ", ";
            }
            String log = offset + " " + nextOffset + " " + s.substring(offset, nextOffset) + " ";
            for (int i = offset; i < nextOffset; i++) {
                log += UCharacter.getName(s.charAt(i)) + ", " + UCharacter.UnicodeBlock.of(s.charAt(i)) + ", ";
            }
            DebugLog.log(log + widthString);
            // Merge symbols without width into the preceding glyph too.
            if (widths[offset] < 0.001f && grapheme != null) {
                grapheme.end = nextOffset;
            } else {
                // Type 5 is the "other letter" category.
                if (lastCombiningZWJ && UCharacter.getType(s.charAt(offset)) == 5) {
                    grapheme.end = nextOffset;
                    grapheme.width += width;
                } else {
                    grapheme = new Grapheme(offset, nextOffset, width);
                    graphemes.add(grapheme);
                }

                // Canonical combining class 9 marks a virama.
                lastCombiningZWJ = UCharacter.getCombiningClass(s.charAt(nextOffset - 1)) == 9;
            }
            offset = nextOffset;
            nextOffset = it.next();

        }
    }

    /**
     * Replaces ellipsized clusters with one U+2026 grapheme measured with the layout paint.
     * Single-line text loses the clusters wholly inside the cut, and the ellipsis goes last,
     * first, or before the first cluster at or past the cut, per truncation mode. With several
     * lines only END truncation on the last line is handled. This runs after reorderBidi, so the
     * ellipsis line is set here.
     */
    private void applyEllipsis(Layout layout) {
        if (getSingleLine()) {
            if (layout.getEllipsisCount(0) == 0) {
                return;
            }
            float widths[] = new float[1];
            TextPaint paint = layout.getPaint();
            paint.getTextWidths("\u2026", widths);

            text = text + "\u2026";
            final int ecount = layout.getEllipsisCount(0);
            final int estart = layout.getEllipsisStart(0);
            graphemes.removeIf(new Predicate<Grapheme>() {
                @Override
                public boolean test(Grapheme grapheme) {
                    return grapheme.start >= estart && grapheme.end <= estart + ecount;

                }
            });
            Grapheme ellipsis = new Grapheme(text.length() - 1, text.length(), widths[0]);
            ellipsis.line = 0;
            ellipsis.rtl = false;
            if (getEllipsize() == TextUtils.TruncateAt.END) {
                graphemes.add(ellipsis);
            } else if (getEllipsize() == TextUtils.TruncateAt.START) {
                graphemes.add(0, ellipsis);
            } else if (getEllipsize() == TextUtils.TruncateAt.MIDDLE) {
                int i = 0;
                while (i < graphemes.size() && graphemes.get(i).start < estart) {
                    i++;
                }
                graphemes.add(i , ellipsis);
            }
        } else if (!getSingleLine() && getEllipsize() == TextUtils.TruncateAt.END){
            int max = getLineCount() - 1;
            if (layout.getEllipsisCount(max) == 0) {
                return;
            }
            float widths[] = new float[1];
            TextPaint paint = layout.getPaint();
            paint.getTextWidths("\u2026", widths);

            text = text + "\u2026";
            final int ecount = layout.getEllipsisCount(max);
            // getEllipsisStart is relative to its line, so the line start is added to compare it
            // with grapheme.start.
            final int estart = layout.getEllipsisStart(max) + layout.getLineStart(max);
            graphemes.removeIf(new Predicate<Grapheme>() {
                @Override
                public boolean test(Grapheme grapheme) {
                    return grapheme.start >= estart;

                }
            });
            Grapheme ellipsis = new Grapheme(text.length() - 1, text.length(), widths[0]);
            ellipsis.line = max;
            ellipsis.rtl = false;
            graphemes.add(ellipsis);
        }

    }

    /**
     * Swaps inward from both ends, inclusive; indices 2 to 5 end up in order 5, 4, 3, 2.
     */
    private void reverseRange(ArrayList<Grapheme> list, int start, int end) {
        while (start <= end) {
            Grapheme p = list.get(end);
            list.set(end, list.get(start));
            list.set(start, p);
            start++;
            end--;
        }
    }

    /**
     * Walks graphemes line by line with one shared index i, so they must be in logical order. Each
     * grapheme gets its line and rtl flag. Within a line, a run whose direction differs from the
     * paragraph direction is reversed, so the list follows the pen in layoutGraphemes. Example in
     * a left-to-right paragraph: a b C D e, with C and D right-to-left, becomes a b D C e.
     */
    private void reorderBidi(Layout layout) {
        if (text.length() == 0) return;

        int numLines = layout.getLineCount();
        int i = 0;
        for (int ln = 0; ln < numLines; ln++) {
            int lineStart = layout.getLineStart(ln);
            int lineEnd = layout.getLineEnd(ln);

            boolean prevRtl = layout.getParagraphDirection(ln) == Layout.DIR_RIGHT_TO_LEFT;

            for (Grapheme grapheme : graphemes) {
                grapheme.rtl = layout.isRtlCharAt(grapheme.start);
            }

            int rangeStart = -1;

            for ( ; i < graphemes.size(); i++) {
                Grapheme grapheme = graphemes.get(i);
                int c = grapheme.start;
                // A grapheme starting at or past this line's end belongs to the next line, where i
                // resumes.
                if (c >= lineEnd) {
                    break;
                }
                grapheme.line = ln;
                boolean charRtl = layout.isRtlCharAt(c);
                // A direction change opens a run, or closes the open one when the text returns to
                // the other direction.
                if (prevRtl != charRtl) {
                    if (rangeStart == -1) {
                        rangeStart = i;
                    } else {
                        // exiting a range
                        reverseRange(graphemes, rangeStart, i - 1);
                        rangeStart = -1;
                    }
                }
                prevRtl = charRtl;
            }

            // A run still open at the line's end is reversed up to its last grapheme.
            if (rangeStart != -1) {
                reverseRange(graphemes, rangeStart, i - 1);
            }
        }

        // Remove any content after maxLines
        final int maxLines = getMaxLines();
        // -1 from getMaxLines means no line limit; otherwise graphemes past the limit, or never
        // given a line, are dropped.
        if (maxLines != -1) {
            graphemes.removeIf(new Predicate<Grapheme>() {
                @Override
                public boolean test(Grapheme grapheme) {
                    return grapheme.line >= maxLines || grapheme.line < 0;

                }
            });
        }
    }

    /**
     * Y of the text's top in view coordinates. Only the exact CENTER and CENTER_VERTICAL values
     * are centred. For example, height 200, layout 120 and padding 10 give 30 + 10 = 40.
     */
    int getTextTop(Layout layout) {
        int top = getPaddingTop();
        int gravity = getGravity();
        if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
            int freeSpace = getHeight() - getPaddingTop() - getPaddingBottom() - layout.getHeight();
            // If the layout is taller than the space inside the padding, only the padding is used.
            if (freeSpace / 2 >= 0) {
                top = freeSpace / 2 + top;
            }
        }
        return top;
    }

    /**
     * Runs from the constructors; the listener rebuilds graphemes after every global layout once a
     * Layout exists.
     */
    void init(AttributeSet attrs, int defStyle) {
        debugPaint = new Paint();
        debugPaint.setStyle(Paint.Style.STROKE);

        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Layout layout = getLayout();
                        if (layout == null) return;
                        text = transform(getText());
                        layoutGraphemes(text);
                    }
                });
    }

    /**
     * Per line the pen starts at the line's left edge, or its right edge in a right-to-left
     * paragraph, and steps by each width, moving left before placing for right-to-left. x adds the
     * left padding and y is the baseline plus getTextTop. Example: padding 16 and widths 10 and 12
     * give x 16 and 26 from line left 0, or 106 and 94 from line right 100.
     */
    void layoutGraphemes(CharSequence text) {
        Layout layout = getLayout();
        if (layout == null) return;

        float widths[] = new float[text.length()];
        TextPaint paint = layout.getPaint();
        paint.getTextWidths(text.toString(), widths);

        int xStart = getPaddingLeft();
        int yOffset = getTextTop(layout);
        DebugLog.log(yOffset + "");

        float x = 0;
        int y = 0;
        boolean rtl = false;

        // reorderBidi needs clusters in logical order, and applyEllipsis follows it so the
        // ellipsis keeps the line and list slot it sets.
        graphemes.clear();
        splitGraphemes(text.toString(), widths);
        reorderBidi(layout);

        applyEllipsis(layout);

        int oldLine = -1;
        DebugLog.log(oldLine + "");
        for (Grapheme grapheme : graphemes) {
            int line = grapheme.line;
            // A line's graphemes are adjacent in the list, so the pen resets only when the line
            // changes.
            if (line != oldLine) {
                DebugLog.log(line + "");
                x = layout.getLineLeft(line);
                y = layout.getLineBaseline(line);
                rtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT;
                if (rtl) {
                    x = layout.getLineRight(line);
                }
                oldLine = line;
            }
            grapheme.y = y + yOffset;
            if (rtl) {
                x -= grapheme.width;
                grapheme.x = (int) x + xStart;
            } else {
                grapheme.x = (int) x + xStart;
                x += grapheme.width;
            }
        }
        DebugLog.log("Graphemes Size: " + graphemes.size());
    }

    public float getProgress() {
        return progress;
    }

    boolean getSingleLine() {
        return getMaxLines() == 1;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initialized = false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The first draw after construction or a configuration change runs the stock drawing on a
        // canvas without a bitmap, so nothing shows, then records the paint's fake-bold flag.
        if (!initialized) {
            Canvas c = new Canvas();
            super.onDraw(c);

            fakeBold = getPaint().isFakeBoldText();

            initialized = true;
        }
        if (textVisible) {
            super.onDraw(canvas);
        }

        // Debug outlines: the padding box in green with an identity matrix, then each layout line
        // in red, shifted by padding and text top.
        if (!debugBounds) return;

        debugPaint.setColor(Color.GREEN);
        debugPaint.setStrokeWidth(2);
        canvas.save();
        canvas.setMatrix(new Matrix());
        canvas.drawRect(new Rect(getPaddingLeft(),
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()),
                debugPaint);
        canvas.restore();

        Layout layout = getLayout();

        int xStart = getPaddingLeft();
        int yStart = getPaddingTop();
        yStart = getTextTop(layout);

        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(1);
        for (int ln = 0, count = getLineCount(); ln < count; ln++) {
            int x0 = (int) layout.getLineLeft(ln) + xStart;
            int x1 = (int) layout.getLineRight(ln) + xStart;
            DebugLog.log("left : " + x0 + ", right: " + x1);
            int y0 = layout.getLineTop(ln) + yStart;
            int y1 = layout.getLineBottom(ln) + yStart;
            canvas.drawRect(new Rect(x0, y0, x1, y1), debugPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        Layout layout = getLayout();
        if (layout != null) {
            this.text = transform(getText());
            layoutGraphemes(this.text);
        }
    }
}
