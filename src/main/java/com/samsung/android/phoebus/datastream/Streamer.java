/*
 * Describes a named producer of typed elements exposed through an EnumerationChannel, with
 * optional init and release hooks around process. getType finds the element type by reflection on
 * the Streamer<T> that the implementing class declares, and unwraps Cue<X> to X so consumers
 * handle cue streams by their value type. The createSingleStreamer factories wrap a fixed value,
 * array or cue and use its runtime class as the type, because reflection cannot resolve a type
 * variable such as P.
 */
package com.samsung.android.phoebus.datastream;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface Streamer<T> {
    String getName();
    EnumerationChannel<T> getEnumeration();

    @SuppressWarnings("unchecked")
    default public Type getType() {
        // Only interfaces declared directly on this class are checked, so a class that gets
        // Streamer through a superclass, or implements it raw, gets null.
        Type[] array = this.getClass().getGenericInterfaces();
        for (Type t : array) {
            if (ParameterizedType.class.isAssignableFrom(t.getClass())) {
                ParameterizedType typed = (ParameterizedType) t;
                if (typed.getRawType() == Streamer.class) {
                    // Example: implements Streamer<Cue<Embedding>> yields Embedding, and
                    // Streamer<Float> yields Float; a parameterized argument that is not a Cue,
                    // such as List<Float>, is returned whole.
                    Type displayed = typed.getActualTypeArguments()[0];
                    if (displayed instanceof ParameterizedType) {
                        ParameterizedType typedDisplayed  = (ParameterizedType) displayed;
                        Type subTyped = typedDisplayed.getActualTypeArguments()[0];
                        if (Cue.class.isAssignableFrom((Class<?>) typedDisplayed.getRawType())) {
                            System.out.println("THIS IS a CUE TYPE   " + this.getClass());
                            return subTyped;
                        }
                    }
                    return displayed;
                }
            }
        }
        return null;
    }



    default void init() {}
    void process();
    default void release() {}


    /**
     * Java picks this overload over the generic single-value one when the argument is a Cue, as
     * the more specific match; the type comes from the cue's value, so a null value throws here.
     */
    public static <P> Streamer<Cue<P>> createSingleStreamer(final String name, Cue<P> cue) {
        final List<Cue<P>> cues = Collections.singletonList(cue);
        final Type typeFrom = cue.getValue().getClass();

        return new Streamer<Cue<P>>() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public EnumerationChannel<Cue<P>> getEnumeration() {
                // Each call makes a new channel over the same list, so every caller starts at the
                // first element with its own cursor and mark.
                return EnumerationChannel.create(cues, typeFrom);
            }

            @Override
            public void process() {

            }

            @Override
            public Type getType() {
                return typeFrom;
            }
        };
    }

    /**
     * The type is taken from the first element only, so an empty array fails here; Arrays.asList
     * is a view of the array, so later changes to the array show through.
     */
    public static <P> Streamer<P> createSingleStreamer(final String name, P[] cues) {
        final List<P> asList = Arrays.asList(cues);
        final Type typeFrom = cues[0].getClass();

        return new Streamer<P>() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public EnumerationChannel<P> getEnumeration() {
                return EnumerationChannel.create(asList, typeFrom);
            }

            @Override
            public void process() {

            }

            @Override
            public Type getType() {
                return typeFrom;
            }
        };
    }

    /**
     * A null singleton throws here, at getClass.
     */
    public static <P> Streamer<P> createSingleStreamer(final String name, P singleton) {
        final List<P> asList = Collections.singletonList(singleton);
        final Type typeFrom = singleton.getClass();

        return new Streamer<P>() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public EnumerationChannel<P> getEnumeration() {
                return EnumerationChannel.create(asList, typeFrom);

            }

            @Override
            public void process() {

            }

            @Override
            public Type getType() {
                return typeFrom;
            }
        };
    }


}
