/*
 * Glide request manager tree node with no descendants: every call returns the immutable empty set,
 * so trying to add to it throws UnsupportedOperationException.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public final class EmptyRequestManagerTreeNode implements RequestManagerTreeNode {
  @Override
  public Set<RequestManager> getDescendants() {
    return Collections.emptySet();
  }
}
