/*
 * Builds an image selection prompt and turns the selected image references into an intent string.
 * populate clears earlier selections, stores type and goal, and inflates the list layout with an
 * optional styled title and a RecyclerView backed by ImageListAdapter. mRefs is filled and emptied
 * through addRef and removeRef, and createActionIntent writes one value block per entry. Because
 * one instance is shared, mRefs carries over between prompts until the next populate clears it.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.ImageListAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.ImageListDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.List;

public class NativeImagePicker extends Picker {

    public static NativeImagePicker sMNativeImagePicker;
    /**
     * Keeps insertion order and allows duplicates. addRef appends without checking contains, and
     * removeRef removes only the first matching entry.
     */
    public List<String> mRefs = new ArrayList<>();

    public static NativeImagePicker getInstance() {
        if (sMNativeImagePicker == null) {
            sMNativeImagePicker = new NativeImagePicker();
        }
        return sMNativeImagePicker;
    }

    public List<String> getRefs() {
        return mRefs;
    }

    public void addRef(String ref) {
        mRefs.add(ref);
    }

    public void removeRef(String ref) {
        mRefs.remove(ref);
    }

    public boolean contains(String ref) {
        return mRefs.contains(ref);
    }

    public boolean isEmpty() {
        return mRefs.isEmpty();
    }

    public void clear() {
        mRefs.clear();
    }

    @Override
    public String createActionIntent() {
        // Each ref becomes its own value block holding $ref(ref), in list order. Two refs give two
        // blocks, and an empty list gives an intent with only the goal line.
        String intent = "intent {\n";
        intent = intent + " goal:" + mGoalType + "\n";
        StringBuffer sbf = new StringBuffer();
        for (String ref : mRefs) {
            sbf.append(" value {\n");
            sbf.append("  $ref(" + ref + ")" + "\n");
            sbf.append(" }" + "\n");
        }
        String content = sbf.toString();
        intent = intent + content;
        intent = intent + "}";
        return intent;
    }

    @Override
    public LinearLayout populate(Form form, Context context, String goalType) {
        // Cleared first so references picked for an earlier prompt do not end up in this prompt's
        // intent.
        clear();
        setType(form.getType());
        setGoalType(goalType);
        // More than two images gives 3 spans, otherwise 2: five images use 3, and two images use
        // 2. The count goes to ImageListDecorator.
        int spans = form.getImages().size() > 2 ? 3 : 2;
        BixbyViewInflater.getInstance(null).validateActionButton("value-prompt-submit",
                                                                 true);
        LinearLayout imgslist = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.native_image_picker, null, false);
        String imagePickerTitle = form.getTitle();
        // The title view is made visible and styled only when the form supplies a non-empty title.
        // Otherwise it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(imagePickerTitle)) {
            TextView title = (TextView) imgslist.findViewById(R.id.selectImage_title);
            title.setVisibility(View.VISIBLE);
            title.setText(imagePickerTitle);
            title.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.mobile_padding_M_map), 0, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.mobile_padding_X_map));
            BixbyViewStyler.applyTextStyle(title, "Label_L_Soft");
        }
        RecyclerView listRecyclerView = (RecyclerView) imgslist.findViewById(R.id.imgelist_recylerview);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        listRecyclerView.addItemDecoration(
                new ImageListDecorator(spans, 0, false));
        listRecyclerView.setAdapter(new ImageListAdapter(form, "image_picker"));
        return imgslist;
    }
}
