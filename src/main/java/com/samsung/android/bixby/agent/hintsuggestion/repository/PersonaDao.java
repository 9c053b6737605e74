/*
 * Declares persona storage keyed by a type string, plus PersonaSeeder, which refills every type's
 * rows from its loaded source.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import com.samsung.android.bixby.agent.hintsuggestion.data.Persona;
import com.samsung.android.bixby.agent.dynamicparameter.PersonaSourceProvider;
import com.samsung.android.bixby.agent.dynamicparameter.PersonaType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public interface PersonaDao {

    void deleteByType(String type);

    void insertAll(List<Persona> items);

    void deleteAll();

    List<Persona> getByType(String type);

    final class PersonaSeeder {
        // Replaces the stored values of every persona type with freshly loaded ones.
        public static void seedAll(PersonaDao thiz) {
            Intrinsics.checkNotNullParameter(thiz, "this");
            for (PersonaType personaType : PersonaType.values()) {
                // Old rows of a type are deleted before its new ones are inserted, in separate
                // calls. A failure while loading therefore leaves that type with no rows.
                thiz.deleteByType(personaType.getValue());

                Iterable values = new PersonaSourceProvider().getSource(personaType).loadPersonas();
                ArrayList<Persona> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                for (String it : (Iterable<String>) values) {
                    // Each loaded string becomes one Persona tagged with the type's value; a
                    // source returning two strings yields two rows.
                    data.add(new Persona(personaType.getValue(), it));
                }

                thiz.insertAll(data);
            }
        }
    }
}
