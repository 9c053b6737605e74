// Stand-in for the audio output type of the maker's speech platform (phoebus), which no registry
// serves. The app only holds a reference of this type and calls no member on it.
package com.samsung.phoebus.audio.output;

public class AudioOutput {
}
