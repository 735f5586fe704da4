/*
 * Paged comment thread for an article, video or news item: the intent gives the id and type,
 * loadComments fetches one page from the matching endpoint off the main thread, and the static
 * callbacks append each top-level comment followed by its answers. The fields loading and page are
 * the shared state: scrolling to the bottom adds a loading row and asks for the next page,
 * pull-to-refresh clears the list and restarts at page 1, and a failure steps page back. Requests
 * are held in a CompositeDisposable that onDestroy disposes.
 */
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
import base.CommentNameClickListener;

import butterknife.ButterKnife;

import cells.LoadingItem;

import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.Comment;
import com.melroto.ui.cell.CommentItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import decoration.SpaceItemDecoration;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import listener.CommentActionListener;

public class CommentsActivity extends BaseListActivity implements CommentActionListener {
  public final static int DEFAULT_CODE = 0;

  /**
   * True from the start of a request until its success or error callback; it keeps a scroll load
   * and a refresh from overlapping.
   */
  public boolean loading;
  /**
   * 1-based number of the latest requested page; raised before a scroll load and lowered again on
   * error.
   */
  public int page = 1;

  public ItemAdapter commentAdapter;
  public FastAdapter recyclerAdapter;

  public TextView myNameView;

  public EditText commentText;

  public int articleId;
  public CommentType commentType;

  public CompositeDisposable disposables = new CompositeDisposable();

  public final void loadComments() {
    loading = true;

    // The full spinner shows only for the first page; later pages show the LoadingItem row at the
    // end of the list instead.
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

    // The id is appended to the endpoint path, so id 42 gives the base URL ending in 42; the page
    // number goes to the API as a separate argument.
    url = new StringBuilder(url).append(articleId).toString();

    // load comments
    Single<List<Comment>> request = app.api.getComments(url, page)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());

    // observeOn puts both callbacks on the main thread, so they can change views directly.
    Disposable disposable = request.subscribe(
        (List<Comment> comments) -> addComments(this, comments),
        (Throwable throwable) -> onLoadError(this, throwable));
    disposables.add(disposable);
  }

  public final void removeLoadingItem() {
    // Counts rows through the wrapping adapter and removes the last row only if it is a
    // LoadingItem, so calling this when no loading row is present does nothing.
    int position = recyclerAdapter.getItemCount();

    if(position > 0 && (commentAdapter.getAdapterItem(position - 1) instanceof LoadingItem)) {
      commentAdapter.remove(position - 1);
    }
  }

  /**
   * A comment with two answers becomes three rows in a row, the answers flagged as subcomments.
   * comment.answers is looped over without a null check, so each comment must carry a list, even
   * an empty one.
   */
  public static void addComments(CommentsActivity activity, List<Comment> comments) {
    // The loading row goes first so new comments are not added after it.
    activity.removeLoadingItem();

    for(Comment comment: comments) {
      CommentItem commentItem = new CommentItem();
      commentItem.callback = activity;
      commentItem.comment = comment;
      activity.commentAdapter.add(commentItem);

      for(Comment subcomment: comment.answers) {
        subcomment.subcomment = true;

        CommentItem subcommentItem = new CommentItem();
        subcommentItem.callback = activity;
        subcommentItem.comment = subcomment;
        activity.commentAdapter.add(subcommentItem);
      }
    }

    activity.loading = false;
    activity.spinner.setVisibility(View.GONE);
    activity.swipeRefreshLayout.setRefreshing(false);
  }

  public static void onLoadError(CommentsActivity activity, Throwable throwable) {
    throwable.getLocalizedMessage();
    activity.loading = false;
    activity.spinner.setVisibility(View.GONE);
    activity.swipeRefreshLayout.setRefreshing(false);
    // The failed page is asked for again by the next scroll instead of being skipped.
    activity.page--;

    // With the loading row gone, the next scroll to the bottom can add a fresh one.
    activity.removeLoadingItem();
  }

  /**
   * While a request runs the refresh is dropped and only the pull indicator stops, so clearing
   * cannot mix with rows still arriving.
   */
  public static void refreshComments(CommentsActivity activity) {
    if(activity.loading) {
      activity.swipeRefreshLayout.setRefreshing(false);
    } else {
      activity.commentAdapter.clear();
      activity.page = 1;
      activity.loadComments();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces the list layout set by super.onCreate, so the views are bound and the toolbar set
    // up again for the new layout.
    setContentView(R.layout.activity_comments);
    ButterKnife.bind(this);
    setupToolbar();

    myNameView = findViewById(R.id.myname);
    // With no saved name the view is given null and shows no text.
    myNameView.setText(this.getSharedPreferences("Haber7",Context.MODE_PRIVATE).getString("userName",null));

    myNameView.setOnClickListener(new CommentNameClickListener(this,0));

    commentText = findViewById(R.id.comment_text);

    TextView sendView = findViewById(R.id.send);
    sendView.setOnClickListener(new SendClickListener(0, this));

    Intent intent = this.getIntent();
    // Without an id extra the id is DEFAULT_CODE, 0.
    articleId = intent.getIntExtra("id", DEFAULT_CODE);
    commentType = (CommentType)intent.getSerializableExtra("type");

    navTitle.setText("Yorumlar");

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    int separatorSpace = (int) this.getResources().getDimension(R.dimen.default_vertical_space);

    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(separatorSpace, false);
    recyclerView.addItemDecoration(itemDecoration);

    swipeRefreshLayout.setOnRefreshListener(() -> refreshComments(this));

    // commentAdapter holds the rows and recyclerAdapter wraps it for the RecyclerView; counts and
    // redraws go through the wrapper.
    commentAdapter = new ItemAdapter<>();
    recyclerAdapter = FastAdapter.with(commentAdapter);
    recyclerView.setAdapter(recyclerAdapter);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Loads more only when the list cannot scroll further down and has come to rest.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
          if(!loading) {
            LoadingItem loadingItem = new LoadingItem();
            commentAdapter.add(loadingItem);
            // page is raised before the call so loadComments asks for the next page; onLoadError
            // lowers it again if that request fails.
            page++;
            loadComments();
          }
        }
      }
    });

    // First load, with page still 1, so the full spinner shows.
    loadComments();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Disposing cancels any request still running so its callbacks do not touch destroyed views;
    // with the field then null, no load may start after this.
    disposables.dispose();
    disposables = null;
  }

  /**
   * The list is reloaded from page 1 once a posted comment is stored.
   */
  @Override
  public void onCommentSent() {
    refreshComments(this);
  }

  /**
   * The API has no like call: the like is counted on the shown comment and its row redrawn.
   */
  @Override
  public void onLike(Comment comment) {
    comment.likes++;
    recyclerAdapter.notifyAdapterDataSetChanged();
  }

  @Override
  public final void onStop() {
    super.onStop();
  }
}
