package adapter;

/**
 * A list cell, under the name the ItemViewHolder bases bind.
 */
public interface ListItem extends Item {
}
