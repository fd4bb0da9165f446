/*
 * Empties a pooled List on release, so the next borrower gets an empty list.
 */
package app.lib.core.util.pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListCleaner implements ObjectPools.Cleaner {
  @Override
  public void clean(@NonNull Object obj) {
      ((List) obj).clear();
  }
}
