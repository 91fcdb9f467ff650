package za.co.sb.core.client.plaf.containers;

import java.util.List;

/**
 *
 * Provide information to the UI so that it can visually group tabs.
 */

public interface GroupedIndexInterface
{
    /**
     * Called by the UI when painting, but could be called more often.  So performance is important.
     * @return A List containing the tab indexes that will be grouped
     * together as a "tab group".
     * No ordering of the indexes are assumed as the List order. The UI will order them.
     * If the List is empty, then no grouping is drawn.
     * The List must not contain more than one occurrence of the same integer index.
     * If tab index 0 is part of a group, then the group will not be painted.
     * It is also illegal to create groups below index zero.
     * If a group exceeds indexes out of the range (zero, number of tabs minus one) then
     * the group is ignored.  Groups of size 1 are not drawn.  Groups with indexes from 0 to
     * size-1 are not painted.  Only if the group is in the middle will it be painted, or
     * if it ends in the last index in the tab list, or if it is of size zero, then the group is
     * not painted.
     */
    List<Integer> getIndexesOfGroupedTabs();
}
