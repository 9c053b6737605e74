package com.samsung.android.bixby.companion.repository.service.feature;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;

import io.reactivex.functions.Function;

/**
 * Rewrites the detail URLs of a fetched feature list and stores it before passing the same list on.
 */
public final class ProcessFeatureListFunction implements Function {

    /**
     * Language code whose detail URLs are rewritten; it can differ from the language sent in the
     * request body.
     */
    public final String languageCode;
    public final FileStore repository;

    public ProcessFeatureListFunction(FileStore repository, String languageCode) {
        this.repository = repository;
        this.languageCode = languageCode;
    }

    @Override
    public final Object apply(Object o) {
        FeatureList featureList = (FeatureList) o;
        repository.processFeatureList(languageCode, featureList);
        return featureList;
    }
}
