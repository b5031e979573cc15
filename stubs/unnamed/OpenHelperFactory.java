// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory; the code only stores one.
package unnamed;

public interface OpenHelperFactory {
}
