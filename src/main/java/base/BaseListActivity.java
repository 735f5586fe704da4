package base;

/**
 * Base of the screens that set their own layout and handle the up button themselves.
 */
public class BaseListActivity extends BaseActivity {
}
