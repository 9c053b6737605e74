/*
 * Adapts AccountRepository.applySectionNames to RxJava's BiFunction, which getStaffPick passes to
 * Single.zip; it adds no logic and returns whatever that method returns.
 */
package com.samsung.android.bixby.companion.repository.service2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Section;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPick;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class SectionNameApplier implements BiFunction<StaffPick, List<Section>, StaffPick> {
    /**
     * The repository whose applySectionNames does the work; set once in the constructor.
     */
    public final AccountRepository repository;

    public SectionNameApplier(AccountRepository repository) {
        this.repository = repository;
    }

    @Override
    public final StaffPick apply(StaffPick staffPick, List<Section> sections) {
        return this.repository.applySectionNames(staffPick, sections);
    }
}
