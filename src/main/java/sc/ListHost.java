/*
 * One hook, resetSearch, that the list calls on the screen hosting it.
 */
package sc;

/**
 * A screen hosting a list that reloads on a submitted search; the list tells its host first.
 */
public interface ListHost {
    void resetSearch();
}
