package com.melroto.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.SendClickListener;
import base.ValueChangedClickListener;

import butterknife.ButterKnife;

import cells.LoadingItem;

import com.google.android.gms.internal.ads.e0_2;
import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.Comment;
import com.melroto.ui.cell.CommentItem;

import decoration.SpaceItemDecoration;

import java.util.List;

/**
 * Shows paged comments for one item. The id and type come from the launching intent.
 */
public class CommentsActivity extends BaseListActivity {
  public final static int DEFAULT_CODE = 0;

  /**
   * loading stops a second request from starting while one is in flight. Pages start at 1.
   */
  public boolean loading;
  public int page = 1;

  public zc.a_2 commentAdapter;
  public yc.b_2 recyclerAdapter;

  public TextView myNameView;

  public EditText commentText;

  public int articleId;
  public CommentType commentType;

  public de.a_2 disposables = new de.a_2();

  public final void loadComments() {
    loading = true;

    // The spinner shows only for the first page. Later pages show a LoadingItem row at the end of
    // the list instead.
    if (page == 1) {
      spinner.setVisibility(View.VISIBLE);
    } else {
      spinner.setVisibility(View.GONE);
    }

    String url = "";

    // Any type other than ARTICLE or VIDEO uses the news endpoint.
    switch (commentType) {
      case ARTICLE:
        url = "https://www.newsportal.example/api/article/comments/";
        break;
      case VIDEO:
        url = "https://www.newsportal.example/api/video/comments/";
        break;
      default:
        url = "https://www.newsportal.example/api/news/comments/";
        break;
    }

    // The id is appended to the path, so id 42 gives ".../article/comments/42".
    url = e0_2.c(url).append(articleId).toString();

    // load comments
    be.d_2 observable = app.api.getComments(url, page)
        .a(ce.a_2.a())
        .d(qe.a_2.a);

    je.c_2 consumerObserver = new je.c_2<>(
        (List<Comment> comments) -> addComments(this, comments),
        (Throwable throwable) -> onLoadError(this, throwable));
    observable.b(consumerObserver);
    // Kept so that onDestroy can dispose the pending request.
    disposables.b(consumerObserver);
  }

  /**
   * Drops the trailing LoadingItem if the last row is one. A position of 0 leaves the list
   * untouched.
   */
  public final void removeLoadingItem() {
    int position = recyclerAdapter.g;

    if(position > 0 && (commentAdapter.c(position - 1) instanceof LoadingItem)) {
      zc.a_2 commentItemAdapter = commentAdapter;
      yc.b_2 fastAdapter = commentItemAdapter.a;

      // offset of the sub adapter that holds the item at this position
      int offset;
      if (fastAdapter.g == 0) {
        offset = 0;
      } else {
        SparseArray adapterOffsets = fastAdapter.f;
        int index = adapterOffsets.indexOfKey(position - 1);
        // A negative indexOfKey means there is no exact key, and ~index - 1 then picks the nearest
        // lower key. With keys {0, 10} and row 4, indexOfKey gives -2, ~(-2) - 1 = 0, and the
        // offset is keyAt(0) = 0.
        offset = adapterOffsets.keyAt(index < 0 ? ~index - 1 : index);
      }

      commentItemAdapter.c.e(position - 1, offset);
    }
  }

  public static void addComments(CommentsActivity activity, List<Comment> comments) {
    // The placeholder row goes first so new comments are appended after the existing ones.
    activity.removeLoadingItem();

    for(Comment comment: comments) {
      CommentItem commentItem = new CommentItem();
      commentItem.callback = activity;
      commentItem.comment = comment;
      activity.commentAdapter.e(commentItem);

      // Answers are flattened in directly after their parent and flagged as subcomments.
      for(Comment subcomment: comment.answers) {
        subcomment.subcomment = true;

        CommentItem subcommentItem = new CommentItem();
        subcommentItem.callback = activity;
        subcommentItem.comment = subcomment;
        activity.commentAdapter.e(subcommentItem);
      }
    }

    activity.loading = false;
    activity.spinner.setVisibility(View.GONE);
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Clears loading and the indicators just as a success does, so a later scroll or pull can start
   * another request.
   */
  public static void onLoadError(CommentsActivity activity, Throwable throwable) {
    throwable.getLocalizedMessage();
    activity.loading = false;
    activity.spinner.setVisibility(View.GONE);
    activity.swipeRefreshLayout.setRefreshing(false);

    activity.removeLoadingItem();
  }

  public static void refreshComments(CommentsActivity activity) {
    // A pull during a load only stops the indicator. Otherwise the list is cleared and reloaded
    // from page 1.
    if(activity.loading) {
      activity.swipeRefreshLayout.setRefreshing(false);
    } else {
      activity.commentAdapter.f();
      activity.page = 1;
      activity.loadComments();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces the layout set by the base onCreate, so the views are bound and the toolbar set up
    // again.
    setContentView(R.layout.activity_comments);
    ButterKnife.bind(this);
    setupToolbar();

    myNameView = findViewById(R.id.myname);
    // Shows nothing when no userName has been saved.
    myNameView.setText(this.getSharedPreferences("Haber7",Context.MODE_PRIVATE).getString("userName",null));

    myNameView.setOnClickListener(new ValueChangedClickListener(this,0));

    commentText = findViewById(R.id.comment_text);

    TextView sendView = findViewById(R.id.send);
    sendView.setOnClickListener(new SendClickListener(0, this));

    Intent intent = this.getIntent();
    // A missing id falls back to 0.
    articleId = intent.getIntExtra("id", DEFAULT_CODE);
    commentType = (CommentType)intent.getSerializableExtra("type");

    navTitle.setText("Yorumlar");

    LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    int seperatorSpace = (int) this.getResources().getDimension(R.dimen.default_vertical_space);

    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(seperatorSpace, false);
    recyclerView.g(itemDecoration);

    swipeRefreshLayout.setOnRefreshListener(() -> refreshComments(this));

    commentAdapter = new zc.a_2<>();
    recyclerAdapter = yc.b_2.w(commentAdapter);
    recyclerView.setAdapter(recyclerAdapter);

    recyclerView.h(new RecyclerView.r() {
      @Override
      public final void a(int newState, RecyclerView recyclerView) {
        // Loads more only when the list cannot scroll further down and has come to rest (state 0
        // is idle).
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
          if(!loading) {
            LoadingItem loadingItem = new LoadingItem();
            commentAdapter.e(loadingItem);
            // page advances before the request, so loadComments asks for the next page.
            page++;
            loadComments();
          }
        }
      }
    });

    loadComments();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Disposes pending requests so their callbacks do not reach this destroyed activity's views.
    disposables.e();
    disposables = null;
  }

  @Override
  public final void onStop() {
    super.onStop();
  }
}
