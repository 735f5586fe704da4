/*
 * RxJava mapping function that unwraps a Stories answer to its news list for kind 2.
 */
package da;

import com.melroto.model.Stories;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps an answer to what its list shows. 2: the latest news come wrapped in Stories; the list
 * takes the stories inside.
 */
public final class StoriesMapper implements Function<Stories, List> {
    public final int kind;

    public StoriesMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List apply(Stories stories) {
        switch (kind) {
            case 2:
                return stories.news;
            default:
                // Any other kind throws, so a mapper built with a wrong kind fails on the first
                // answer.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
