package storage;

/**
 * Nothing is stored under the key asked for.
 */
public class NoStoredDataException extends Exception {
}
