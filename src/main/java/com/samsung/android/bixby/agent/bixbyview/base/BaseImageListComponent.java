/*
 * Contract for a component that exposes a list of images together with a size string.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

import com.samsung.android.bixby.agent.bixbyview.data.Image;

import java.util.List;

public interface BaseImageListComponent extends BaseComponent {
    List<Image> getImages();

    String getSize();
}
