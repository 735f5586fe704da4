/*
 * Drives CommentsActivity for news 1001: comments with their answers listed beneath them, loading
 * the next page when the list is dragged up at its end, pull-to-refresh, saving the commenter's
 * name, sending a comment, and liking one. JUnit runs AppLaunch's @Before first, so the server has
 * been reset before this class opens the screen. The first page load is therefore part of every
 * test's request log. rows() reads the adapter's CommentItem entries rather than views, so it also
 * sees rows that are off screen.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.AddCommentRequest;
import com.melroto.model.Comment;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.CommentsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest extends AppLaunch {
    private CommentsActivity activity;
    private RecyclerView list;

    @Before
    public void openNewsComments() {
        // As NewsDetailActivity opens it from the comment badge.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra("id", 1001).putExtra("type", CommentType.NEWS);
        // Passes the id and type extras in the same form as the screen that normally opens
        // comments.
        activity = start(CommentsActivity.class, intent);
        list = activity.findViewById(R.id.recyclerView);
        await(() -> rows().size() > 0);
    }

    @Test
    public void showsAnswersUnderTheirCommentLoadsNextPageAndRefreshes() throws Exception {
        List<String> rows = rows();
        assertEquals(13, rows.size()); // the first ten comments and their three answers
        assertEquals("Ahmet: Çok güzel bir haber.", rows.get(0));
        // Answers are CommentItems too and follow their parent, which is why row 1 is an answer to
        // row 0.
        assertEquals("Ayşe: Katılıyorum.", rows.get(1));

        dragUp();
        // Page 2 adds two rows, taking the count from 13 to 15.
        await(() -> rows().size() == 15);
        assertTrue(NewsApiServer.requests.contains("GET /api/news/comments/1001?page=2"));

        AddCommentRequest request = new AddCommentRequest();
        request.name = "Deniz";
        request.comment = "Başka bir okurdan.";
        // Posted through the API, not through the screen, so only a reload can bring it onto the
        // list.
        App.instance.api.addComment("news", 1001, request).blockingGet();
        pullToRefresh();
        await(() -> rows().contains("Deniz: Başka bir okurdan."));
        // The newest comment comes first, and the refresh replaced the two pages with page 1 only.
        assertEquals("Deniz: Başka bir okurdan.", rows().get(0));
        assertEquals(13, rows().size()); // page 1 again: the new comment, nine others and three answers
    }

    @Test
    public void nameIsSavedAndSendsLongerThanTwoCharactersThenReloads() {
        activity.findViewById(R.id.myname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText box = findEditText(dialog.getWindow().getDecorView());
        // The surrounding spaces let the test check that the name is stored trimmed.
        box.setText("  Zeynep ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Zeynep", ((TextView) activity.findViewById(R.id.myname)).getText().toString());
        // The label and the stored userName both get the trimmed value.
        assertEquals("Zeynep", activity.getSharedPreferences("Haber7", Context.MODE_PRIVATE).getString("userName", null));

        EditText text = activity.findViewById(R.id.comment_text);
        // " ok " has 4 characters but trims to 2. It is rejected, so the length rule is applied to
        // the trimmed text and must exceed two characters.
        text.setText(" ok ");
        activity.findViewById(R.id.send).performClick();
        idle();
        // A rejected comment stays in the box and nothing is posted.
        assertEquals(" ok ", text.getText().toString());
        assertFalse(NewsApiServer.requests.stream().anyMatch(r -> r.startsWith("POST")));

        text.setText("Metro çok iyi olmuş.");
        activity.findViewById(R.id.send).performClick();
        // The box is cleared as soon as Send is tapped, before the server answers.
        assertEquals("", text.getText().toString());
        // After the post the list reloads, and the new comment appears at the top under the saved
        // name.
        await(() -> rows().contains("Zeynep: Metro çok iyi olmuş."));
        assertEquals("Zeynep: Metro çok iyi olmuş.", rows().get(0));
        assertTrue(NewsApiServer.requests.contains("POST /api/news/comments/1001"));
    }

    @Test
    public void likeCountsOnTheRow() {
        // The list has not been scrolled, so child 0 is adapter position 0.
        TextView like = list.getChildAt(0).findViewById(R.id.like);
        assertEquals("Beğen (0)", like.getText().toString());
        like.performClick();
        idle();
        // The row is looked up again because binding may replace the view the test held.
        assertEquals("Beğen (1)", ((TextView) list.getChildAt(0).findViewById(R.id.like)).getText().toString());
        // The log may hold only one entry, so the like must not add a request to the one made when
        // the screen loaded.
        assertEquals(1, NewsApiServer.requests.size());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Object item : activity.commentAdapter.getAdapterItems()) {
            if (item instanceof com.melroto.ui.cell.CommentItem) {
                Comment c = ((com.melroto.ui.cell.CommentItem) item).comment;
                rows.add(c.name + ": " + c.body);
            }
        }
        return rows;
    }

    private void dragUp() {
        // Jumps to the last item first, so the drag starts at the end of the list, where the next
        // page is requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int y = list.getHeight() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 10 px, 200 ms apart. The finger rises 100 px, which pushes the content
            // past its end.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y - i * 10, 0));
        }
        // The finger lifts 100 px above where it went down, 4 s after the press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x, y - 100, 0));
        idle();
    }

    private void pullToRefresh() throws Exception {
        // A pull ends in the spinner's animation, which calls the listener; Robolectric never draws
        // the frames that finish it, so the listener the screen set is called here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefresh))).onRefresh();
    }

    private static EditText findEditText(View view) {
        // Depth-first, returning the first EditText found, or null if the tree has none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
