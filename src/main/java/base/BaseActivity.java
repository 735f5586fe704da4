/*
 * Gives screens the shared App, a plain-text share chooser and comment posting. sendComment runs
 * the request off the main thread and calls onCommentSent only after a successful reply.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melroto.App;
import com.melroto.model.AddCommentRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens: the app's state, sharing and comment posting.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set when the activity object is built, after App.onCreate has run.
     */
    public App app = App.instance;

    public void share(String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and link travel as one string, split by a newline.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        startActivity(Intent.createChooser(intent, "Paylaş"));
    }

    /**
     * Posts a comment under the name saved in the app's preferences and shows the server's reply.
     */
    public void sendComment(int id, String text, String type) {
        AddCommentRequest request = new AddCommentRequest();
        request.id = id;
        // Null when no name was saved; the request still goes out.
        request.name = getSharedPreferences("Haber7", Context.MODE_PRIVATE).getString("userName", null);
        request.comment = text;
        // The id is sent in both the path and the body; io runs the call and the main thread shows
        // the toasts.
        app.api.addComment(type, id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
                    onCommentSent();
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /**
     * Called once a posted comment is stored; screens that list comments reload here.
     */
    public void onCommentSent() {
    }
}
