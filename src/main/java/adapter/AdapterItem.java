package adapter;

/**
 * A list cell, under the name the AdapterWrapper.BaseViewHolder and ViewHolder bases bind.
 */
public interface AdapterItem extends Item {
}
