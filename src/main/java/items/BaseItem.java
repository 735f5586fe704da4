package items;

/**
 * The cell base under the name these cells import; it is base.BaseItem.
 */
public abstract class BaseItem extends base.BaseItem {
}
