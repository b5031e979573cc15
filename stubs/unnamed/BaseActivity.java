// Stand-in for AndroidX AppCompatActivity: the base of the app's activities; all it needs comes from
// HostActivity.
package unnamed;

public abstract class BaseActivity extends HostActivity {
}
