package app.network;

/**
 * Has no members.
 */
public class Placeholder {
}
