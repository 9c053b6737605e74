package app.markers;

// Marker interface.

public interface Marker {
}
