package net.talladex.carrier.ui.location;

/**
 * Implemented by the singleton states shown here. Each compares equal to any instance of its own
 * class.
 */
public interface LocationResolutionState {
}
