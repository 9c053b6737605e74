package com.samsung.android.bixby.agent.bixbyview.data.observation;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.bixbyview.data.Image;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * mImageList is never cleared, so each open call on the same instance adds to the images from
 * earlier calls.
 */
public class LightBox {
    public final List<LightBoxImage> mImageList;

    public LightBox() {
        mImageList = new ArrayList<>();
    }

    public void addImage(LightBoxImage lightBoxImage) {
        mImageList.add(lightBoxImage);
    }

    /**
     * Produces a JSON array of objects with a uri field, e.g. [{"uri":"a.jpg"}]. By Gson default,
     * a null uri gives {}.
     */
    public String getImageListJson() {
        Gson gson = new Gson();
        return gson.toJson(mImageList);
    }

    /**
     * Open in LightBox the image passed via URL.
     *
     * @param url       Location of the image.
     * @param startAt   Index of the image to show first.
     * @param imageView View that was clicked.
     */
    public void open(String url, int startAt, ImageView imageView) {
        addImage(new LightBoxImage(url));
        BixbyViewInflater.getInstance(imageView).getBixbyViewListener().initializeLightbox(getImageListJson(), startAt);
    }

    /**
     * Open in LightBox the images passed via List of Images.
     * It will try to first use the url in the LightBox and only if is null will use path;
     *
     * @param imageList List of Images to be displayed
     * @param startAt   Position of Image within the list
     * @param imageView View that was clicked
     */
    public void open(List<Image> imageList, int startAt, ImageView imageView) {
        for (Image image : imageList) {
            // The url wins. The path is used only when the url is null, and a null path still adds
            // an entry.
            String urlOrPath = image.getUrl() != null ? image.getUrl() : image.getPath();
            addImage(new LightBoxImage(urlOrPath));
        }
        BixbyViewInflater.getInstance(imageView).getBixbyViewListener().initializeLightbox(getImageListJson(), startAt);
    }

    public static class LightBoxImage {

        public final String uri;

        public LightBoxImage(String uri) {
            this.uri = uri;
        }
    }
}
