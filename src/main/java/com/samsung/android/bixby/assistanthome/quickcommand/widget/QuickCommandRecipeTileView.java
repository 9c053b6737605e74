/*
 * Recipe tile showing a category title over quoted keyword lines, on a bitmap background with
 * rounded corners. setMaxLine must be called before setRecipe to take effect. setRecipe then caps
 * the keyword rows at that count and adds empty rows so the tile holds exactly that many. With the
 * default of -1, every keyword is shown and no empty rows are added.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.FontRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import java.util.List;

public class QuickCommandRecipeTileView extends FrameLayout {

    /**
     * A value of -1 means no limit; it is set through setMaxLine and read only by setRecipe.
     */
    private int maxLineCount;

    public QuickCommandRecipeTileView(Context context) {
        this(context, null);
    }

    public QuickCommandRecipeTileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        maxLineCount = -1;

        FrameLayout.inflate(context,
                LayoutIds.assistanthome_quickcommand_recipe_tile_view, this);
        RoundedCornerUtils.applyRoundedCorners(this);
    }

    private TextView createKeywordTextView(String keyword) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getColor(AssistantHomeColorResources.basic_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Empty keywords, which setRecipe uses as filler rows, stay empty instead of showing a
        // bare pair of quotes.
        if (!keyword.isEmpty()) {
            keyword = "\u201c" + keyword + "\u201d";
        }
        textView.setText(keyword);
        textView.setTextAppearance(FontRes.roboto_regular);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0,  0, (int) CommonUtils.dpToPxInt(getContext(), 2));
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * A null keywordList clears the rows and returns early, so no filler rows are added. Example:
     * with maxLineCount 3, keywords a and b give two quoted rows plus one empty row, while five
     * keywords show only the first three.
     */
    public void setRecipe(String category, List<String> keywordList) {
        TextView categoryTitle = findViewById(AssistantHomeResources.quickcommand_recipe_tile_category_title);
        categoryTitle.setText(category);

        LinearLayout textContentContainer = findViewById(AssistantHomeResources.quickcommand_recipe_tile_keyword_container);
        textContentContainer.removeAllViewsInLayout();

        if (keywordList == null) {
            return;
        }

        int count = 0;

        for (String keyword : keywordList) {
            textContentContainer.addView(createKeywordTextView(keyword));
            count++;
            // count is incremented before this check, so a maxLineCount of 0 never matches and
            // every keyword is added.
            if (maxLineCount != -1 && count == maxLineCount) {
                break;
            }
        }

        // A limit of -1 is never greater than the child count, so tiles without a limit get no
        // filler rows.
        if (textContentContainer.getChildCount() < maxLineCount) {
            int fakeViewCount = maxLineCount - textContentContainer.getChildCount();
            count = 0;

            while (count < fakeViewCount) {
                textContentContainer.addView(createKeywordTextView(""));
                count++;
            }
        }
    }

    /**
     * Decodes the resource as a bitmap and wraps it in a drawable with 8dp rounded corners, so the
     * resource must be a bitmap image.
     */
    public void setBackground(int backgroundId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), backgroundId);
        RoundedBitmapDrawable driver = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        driver.setCornerRadius(CommonUtils.dpToPxInt(getContext(), 8));

        ImageView image = findViewById(AssistantHomeResources.quickcommand_item_tile_background);
        image.setImageDrawable(driver);
    }

    /**
     * Affects only later setRecipe calls; rows already built are not rebuilt.
     */
    public void setMaxLine(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }
}
