package app.network;

/**
 * Posted when connectivity may have changed or the user asks to try again; it has no members.
 */
public class ConnectivityEvent {
}
