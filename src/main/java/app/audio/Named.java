package app.audio;

/**
 * An object that has a name.
 */
interface Named {
    /**
     * The defaults drop the name and report an empty string; implementers must override both to
     * keep a name.
     */
    default void setName(String name) {

    }

    default String getName() {
        return "";
    }
}
