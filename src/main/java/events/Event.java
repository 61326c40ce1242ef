package events;

/**
 * A result that carries nothing but its arrival.
 */
public final class Event {
}
