/*
 * Finds the entity behind a RemoteAction of a TextClassification. The action's position indexes
 * the "entity-index" extra, whose value picks a Bundle from the "entities" list, and that Bundle
 * supplies the text and type.
 */
package com.samsung.android.bixby.agent.support;

import android.app.RemoteAction;
import android.os.Bundle;
import android.view.textclassifier.TextClassification;

import java.util.Objects;
import java.util.Optional;

public final class TextEntityUtils {

    private static Bundle getEntityBundle(TextClassification textClassification, RemoteAction remoteAction) {
        // indexOf gives -1 for an action that is not in the list.
        int actionIndex = textClassification.getActions().indexOf(remoteAction);
        Bundle bundle = textClassification.getExtras();
        int entityIndex = TextEntityUtils.getEntityIndex(bundle, actionIndex);
        // Null when the extras, the list, an in-range index or a Bundle element is missing. For
        // actions [A, B] with entity-index [2, 0], action B gives entity 0.
        return Optional.ofNullable(bundle).map(extras -> extras.getParcelableArrayList("entities")).filter(array -> entityIndex >= 0 && entityIndex < array.size()).map(array -> array.get(entityIndex)).filter(parcelable -> parcelable instanceof Bundle).map(Bundle.class::cast).orElse(null);
    }

    private static int getEntityIndex(Bundle bundle, int actionIndex) {
        // Falls back to 0, the first entity, when the extras or the array is missing or
        // actionIndex is out of range, -1 included.
        return Optional.ofNullable(bundle).map(extras -> extras.getIntArray("entity-index")).filter(indices -> actionIndex >= 0 && actionIndex < indices.length).map(indices -> indices[actionIndex]).orElse(0);
    }

    public static String getEntityText(TextClassification textClassification, RemoteAction remoteAction) {
        Objects.requireNonNull(textClassification);
        Objects.requireNonNull(remoteAction);
        // Without an entity the whole classified text is used, or "" if that is null.
        return Optional.ofNullable(TextEntityUtils.getEntityBundle(textClassification, remoteAction)).map(bundle -> bundle.getString("text")).orElseGet(() -> Optional.ofNullable(textClassification.getText()).orElse(""));
    }

    public static String getEntityType(TextClassification textClassification, RemoteAction remoteAction) {
        Objects.requireNonNull(textClassification);
        Objects.requireNonNull(remoteAction);
        return Optional.ofNullable(TextEntityUtils.getEntityBundle(textClassification, remoteAction)).map(bundle -> bundle.getString("entity-type")).orElse("");
    }

    public static void setDuplicatedEntityEnabled(Bundle bundle, boolean bl) {
        bundle.putBoolean("is-duplicated-entity-enabled", bl);
    }
}
