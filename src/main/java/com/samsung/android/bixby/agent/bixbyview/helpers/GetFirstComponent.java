/*
 * Finds the first item of the first section, optionally swapping a CompoundCard for its first
 * inner item, and separately reads the first section's title. getFirstComponent guards against a
 * null or empty list before delegating to getFirstComponentFromSections, which assumes a non-empty
 * list.
 */
package com.samsung.android.bixby.agent.bixbyview.helpers;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Section;

import java.util.List;

public class GetFirstComponent {

    public static Content getFirstComponent(List<Section> layoutData,
                                            boolean expandFirstCompoundCard) {
        if (layoutData==null || layoutData.size() ==0) {
            return null;
        }
        return getFirstComponentFromSections(layoutData, expandFirstCompoundCard);
    }

    public static Content getFirstComponentFromSections(List<Section> layoutData, boolean
            expandCompoundCard) {
        // Only the first section is looked at, so an empty first section gives null even when
        // later sections have items.
        List<Content> section = layoutData.get(0).getContents();
        if (section==null || section.size() ==0) {
            return null;
        }
        Content firstComponent = section.get(0);
        if (expandCompoundCard) {
            return getFirstComponentFromComponent(firstComponent);
        }
        return firstComponent;
    }

    /* A CompoundCard is replaced by its first inner component */
    public static Content getFirstComponentFromComponent(Content firstComponent) {
        // Only one level is unwrapped: if the first inner item is itself a CompoundCard, that
        // inner CompoundCard is returned.
        if (firstComponent !=null && firstComponent.get$type().equals("CompoundCard")) {
            return firstComponent.getContents().get(0);
        }
        return firstComponent;
    }

    public static String getFirstSectionTitle(List<Section> layoutData) {
        if (layoutData==null || layoutData.size() ==0) {
            return null;
        }
        return layoutData.get(0).getTitle();
    }
}
