/*
 * Turns a loaded comment list into rows of the fragment's item adapter and handles the actions of
 * those rows. accept sends kind 2 to showComments, which first strips the old section rows and
 * then appends the header, the box and the comment rows. The box and every comment row get this
 * same object as their listener, so a send goes to the hosting BaseActivity and a like changes the
 * model in place and redraws.
 */
package nc;

import com.melroto.model.Comment;
import com.melroto.ui.cell.AddCommentItem;
import com.melroto.ui.cell.CommentItem;
import com.melroto.ui.cell.SectionHeaderItem;
import com.melroto.ui.fragments.NewsFragment;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import base.BaseActivity;

import comment.CommentListener;

import io.reactivex.functions.Consumer;

import java.util.List;

import listener.CommentActionListener;

/**
 * The first page of a news page's comments arrived (kind 2). They are shown at the end of the
 * page as a section: the "Yorumlar" header with the story's comment count, the comment box, then
 * the comments with their answers flattened in under them. A reload replaces the section. The
 * section's box sends through the host screen, and a like is counted on the shown comment.
 */
public final class CommentsConsumer implements Consumer<List<Comment>>, CommentListener, CommentActionListener {
    public final NewsFragment fragment;
    public final int kind;

    public CommentsConsumer(NewsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(List<Comment> comments) {
        switch (kind) {
            case 2:
                showComments(comments);
                break;
        }
    }

    private void showComments(List<Comment> comments) {
        ItemAdapter items = fragment.items;
        // Walks backwards so removing a row never shifts the indices still to be visited. Every
        // header, box and comment row goes, so a reload never stacks a second section.
        for (int i = items.getAdapterItemCount() - 1; i >= 0; i--) {
            Object row = items.getAdapterItem(i);
            if (row instanceof SectionHeaderItem || row instanceof AddCommentItem || row instanceof CommentItem) {
                items.remove(i);
            }
        }

        SectionHeaderItem header = new SectionHeaderItem();
        header.sectionType = 1;
        // Prefers the story's own counter, which may differ from the rows shown. With no counters
        // it falls back to the list size, which counts top-level comments only, not their answers.
        header.commentCount = fragment.news.counters == null ? comments.size() : fragment.news.counters.comments;
        items.add(header);

        AddCommentItem box = new AddCommentItem();
        // An empty list marks the box as the first comment.
        box.firstComment = comments.isEmpty();
        box.listener = this;
        items.add(box);

        for (Comment comment : comments) {
            addComment(items, comment);
            for (Comment answer : comment.answers) {
                // Flags each answer as a subcomment on the model object itself and adds it right
                // after its parent, one level deep.
                answer.subcomment = true;
                addComment(items, answer);
            }
        }
    }

    private void addComment(ItemAdapter items, Comment comment) {
        CommentItem commentItem = new CommentItem();
        commentItem.comment = comment;
        commentItem.callback = this;
        items.add(commentItem);
    }

    @Override
    public void onSendComment(String text, int type) {
        ((BaseActivity) fragment.requireActivity()).sendComment(fragment.news.id, text, "news");
    }

    /**
     * The API has no like call: the like is counted on the shown comment and its row redrawn.
     */
    @Override
    public void onLike(Comment comment) {
        comment.likes++;
        // Redraws every row, not just the liked one.
        fragment.adapter.notifyAdapterDataSetChanged();
    }
}
