package com.samsung.android.bixby.common.tutorial;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeatureListFilter {

	/**
	 * Removes the features whose conditions are not supported from the given list
	 * and returns a copy of it. A list without items is returned as it is.
	 */
	public static final FeatureList filter(FeatureList receiver) {
		if (receiver.getItems() == null) {
			return receiver;
		}
		// Walks from the last index down so that removing an item never shifts the positions still
		// to be visited.
		int lastIndex = receiver.getItems().size() - 1;
		if (lastIndex >= 0) {
			do {
				int index = lastIndex;
				lastIndex--;

				// Removal edits the input's own item list; the copy is made from it afterwards.
				if (!shouldKeep(receiver.getItems().get(index).getConditions())) receiver.getItems().remove(index);

				if (index <= 0) {
					return copy(receiver);
				}
			} while (true);
		} else {
			// An empty item list skips the loop and still yields a copy.
			return copy(receiver);
		}
	}

	private static final FeatureList copy(FeatureList featureList) {
		FeatureList newFeatureList = new FeatureList();
		// Both counts are carried over unchanged, not recomputed from the filtered items.
		newFeatureList.setTotalCount(featureList.getTotalCount());
		newFeatureList.setItemCount(featureList.getItemCount());
		List<Feature> items = featureList.getItems();
		if (items == null) {
			items = null;
		} else {
			items = CollectionsKt.toMutableList(items);
		}
		newFeatureList.setItems(items);
		return newFeatureList;
	}

	private static final boolean isWebBixbyNot(String condition) {
		return Intrinsics.areEqual("webBixbyNot", condition);
	}

	/**
	 * A feature is kept when it has no conditions or one of them is "webBixbyNot".
	 */
	private static final boolean shouldKeep(List<String> conditions) {
		if (conditions == null) {
			return true;
		}
		if (conditions.isEmpty()) {
			return true;
		}
		boolean hasWebBixbyNot = false;
		for (String condition : conditions) {
			if (isWebBixbyNot(condition)) {
				hasWebBixbyNot = true;
				break;
			}
		}
		return hasWebBixbyNot;
	}
}
