/*
 * Reports which RecyclerView items are on screen and keeps a process-wide record of which
 * positions still need an exposure event. An instance binds to one RecyclerView. On each scroll
 * event it takes the visible position range from the layout manager, checks each item view's
 * on-screen area, and calls onHolderVisible on holders that implement
 * IHolderVisibleExposeListener. The static maps hold a state per position for flat, two-level and
 * three-level nesting, where 0 means pending and 1 means exposed. Callers use markViewNeedExpose
 * to register, needExpose to test, markViewAlreadyExpose to record and the resumeState methods to
 * re-arm.
 */
package com.torbedor.iReader.mine.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewExposeUtil {
    /**
     * Kept even when setRecyclerViewExposeListener returns early, so handleCurrentVisibleItems can
     * still be called by hand on that view.
     */
    private RecyclerView mRecyclerView;
    /**
     * Scratch rect that is first filled with the RecyclerView's on-screen area and then reused for
     * each item view in the same pass.
     */
    private final Rect mRect = new Rect();
    private final Rect mVisibleRect = new Rect();
    /**
     * Shared by every caller of IsViewShowOver50 and overwritten on each call, so its contents are
     * only meaningful right after that call.
     */
    public static Rect visibleRect = new Rect();
    private boolean mIsCanExpose = true;//是否可以曝光
    private boolean mIsNeedCheckAllChildVisibleState = false;//是否需要对获得的所有可见的holder的Child做可见性判断
    private float mHolderViewIsVisiblePercent = 0.5f;//Holder被判断可见的可见百分比
    private float mChildViewIsVisiblePercent = 0.5f;//Holder的 ChildView被判断可见的可见百分比

    /**
     * Maps an item position to 0 while an exposure is still pending, or to 1 once it has been
     * recorded, and is shared by all instances.
     */
    static HashMap<Integer, Integer> viewExposeBeanHashMap = new HashMap<>();
    static HashMap<Integer, Map<Integer, Integer>> viewExposeBeanWithParentHashMap = new HashMap<>();//这届hashmap是为复合布局准备的类型
    static HashMap<Integer, Map<Integer, Map<Integer, Integer>>> viewExposeBeanThreeLevelHashMap = new HashMap<>();//这届hashmap是为三层嵌套布局准备的类型

    public interface ExposeBean {

    }

    /**
     * Holder 接取所有可曝光的Item的上层VIew的列表
     *
     * @param <T>
     */
    public interface IHolderItemOfferListener<T> {
        T offerItemParentView();
    }

    /**
     * Holder的可见接口
     */
    public interface IHolderVisibleExposeListener {
        /**
         * Runs on every visibility pass, including each scroll step, so a holder must de-duplicate
         * itself, for example with needExpose and markViewAlreadyExpose.
         */
        void onHolderVisible();
    }

    /**
     * 需要曝光的RecyclerView必须调用该方法初始化
     *
     * @param recyclerView
     */
    public void setRecyclerViewExposeListener(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // If the adapter is not set yet or the view is hidden, no scroll listener is added, so
        // this must be called after the adapter is attached.
        if (mRecyclerView == null
                || mRecyclerView.getVisibility() != View.VISIBLE
                || mRecyclerView.getAdapter() == null) {
            return;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // These three constants are every scroll state RecyclerView reports, so each state
                // change triggers a pass.
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                        newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    handleCurrentVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                handleCurrentVisibleItems();
            }
        });
    }

    public void handleCurrentVisibleItems() {
        handleCurrentVisibleItems(false);
    }

    /**
     * 更新可见Item
     */
    public void handleCurrentVisibleItems(boolean isIgnoreShown) {
        // isIgnoreShown only bypasses isShown, which is false when an ancestor is hidden. The
        // RecyclerView itself must still be VISIBLE and have a non-empty area on screen.
        if (mRecyclerView == null
                || mRecyclerView.getVisibility() != View.VISIBLE
                || !(mRecyclerView.isShown() || isIgnoreShown) // 父View会阻断子View的可见性
                || !mRecyclerView.getGlobalVisibleRect(mRect)) {
            return;
        }
        try {
            int[] range = null;
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Any other
            // layout manager leaves range null and nothing is reported.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                range = findRangeGrid(gridLayoutManager);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                range = findRangeLinear(linearLayoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                range = findRangeStaggeredGrid(staggeredGridLayoutManager);
            }
            if (range == null || range.length < 2) {
                return;
            }
            //分别进行设置回调
            for (int i = range[0]; i <= range[1]; i++) {
                // With an empty list both ends are -1, and this lookup finds no child, so the
                // per-view check returns at once.
                View view = layoutManager.findViewByPosition(i);
                setCallbackForLogicVisibleView(view,i,isIgnoreShown);
            }
        } catch (Exception e) {
            Log.e("RecyclerViewExposeUtil", "ExposeRecyclerViewUtil   " + e.getMessage());
        }
    }

    /**
     * Both rects are cleared first so a failed check leaves them zeroed. The item view must be
     * VISIBLE, shown unless isIgnoreShown is set, and partly on screen.
     */
    private void setCallbackForLogicVisibleView(View view, int i,boolean isIgnoreShown) {
        mRect.set(0, 0, 0, 0);
        mVisibleRect.set(0, 0, 0, 0);
        if (view == null ||
                view.getVisibility() != View.VISIBLE
                || !(view.isShown() || isIgnoreShown)
                || !view.getGlobalVisibleRect(mRect)) {
            return;
        }
        // At least 2 pixels must show in each direction. For example, an item scrolled until a
        // 1-pixel row remains has height 1 and gets no callback.
        if (mIsCanExpose && view.getGlobalVisibleRect(mVisibleRect) && mVisibleRect.height() > 1 && mVisibleRect.width() > 1) {
            if (mRecyclerView.getChildViewHolder(view) instanceof IHolderVisibleExposeListener) {
                ((IHolderVisibleExposeListener) mRecyclerView.getChildViewHolder(view)).onHolderVisible();
            }
        }

    }

    private int[] findRangeLinear(LinearLayoutManager lm) {
        return new int[]{lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition()};
    }

    private int[] findRangeGrid(GridLayoutManager lm) {
        return new int[]{lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition()};
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager lm) {
        // Each span reports its own first and last visible position, so both arrays are sized to
        // the span count.
        int[] startPos = new int[lm.getSpanCount()];
        int[] endPos = new int[lm.getSpanCount()];
        lm.findFirstVisibleItemPositions(startPos);
        lm.findLastVisibleItemPositions(endPos);
        return findRange(startPos, endPos);
    }

    /**
     * Merges the spans into one range from the smallest first position to the largest last
     * position. For example, firsts {4, 2, 5} and lasts {9, 11, 8} give {2, 11}. Both arrays must
     * be non-empty.
     */
    private int[] findRange(int[] startPos, int[] endPos) {
        int min = startPos[0];
        int max = endPos[0];
        for (int i = 1; i < startPos.length; i++) {
            if (min > startPos[i]) {
                min = startPos[i];
            }
        }
        for (int i = 1; i < endPos.length; i++) {
            if (max < endPos[i]) {
                max = endPos[i];
            }
        }
        return new int[]{min, max};
    }

    //重置所有已记录位置的曝光状态
    public static void resumeState() {
        // Keys are kept and only set back to 0, so every registered position counts as pending
        // again for needExpose.
        for (Map.Entry<Integer, Integer> intEntry : viewExposeBeanHashMap.entrySet()) {
            intEntry.setValue(0);
        }
    }

    //重置指定位置的曝光状态
    public static void resumeStateWithPosition(int position) {
        // An unregistered position is not added here.
        if (viewExposeBeanHashMap.containsKey(position)) {
            viewExposeBeanHashMap.put(position, 0);
        }
    }

    //重置两层嵌套中所有位置的曝光状态
    public static void resumeStateWithParent() {
        // 遍历 Map
        for (Map.Entry<Integer, Map<Integer, Integer>> outerEntry : viewExposeBeanWithParentHashMap.entrySet()) {
            Map<Integer, Integer> innerMap = outerEntry.getValue();  // 获取内部 Map
            // 遍历内部 Map
            for (Map.Entry<Integer, Integer> innerEntry : innerMap.entrySet()) {
                innerEntry.setValue(0);
            }
        }

    }

    /**
     * Re-arms every position under every pair of parents, keeping all keys.
     */
    public static void resumeStateWithParentThreeLevel() {
        for (Map.Entry<Integer, Map<Integer, Map<Integer, Integer>>> outerEntry : viewExposeBeanThreeLevelHashMap.entrySet()) {
            Map<Integer, Map<Integer, Integer>> innerMapOut = outerEntry.getValue();  // 获取内部 Map
            // 遍历内部 Map
            for (Map.Entry<Integer, Map<Integer, Integer>> innerEntry : innerMapOut.entrySet()) {
                Map<Integer, Integer> innerMap = innerEntry.getValue();  // 获取内部 Map
                // 遍历内部 Map
                for (Map.Entry<Integer, Integer> map : innerMap.entrySet()) {
                    map.setValue(0);
                }
            }
        }
    }

    //重置指定父View下所有位置的曝光状态
    public static void resumeStateWithParent(int parentPosition) {
        // An unknown parent is ignored.
        if (viewExposeBeanWithParentHashMap.containsKey(parentPosition)) {
            for (Map.Entry<Integer, Integer> entry : viewExposeBeanWithParentHashMap.get(parentPosition).entrySet()) {
                entry.setValue(0);
            }
        }
    }

    //重置指定两层父View下所有位置的曝光状态
    public static void resumeStateWithParentThreeLevel(int parentPosition, int parentPositionLevel2) {
        // Nothing changes unless both parent levels are already registered.
        if (viewExposeBeanThreeLevelHashMap.containsKey(parentPosition)) {
            if (viewExposeBeanThreeLevelHashMap.get(parentPosition).containsKey(parentPositionLevel2)) {
                for (Map.Entry<Integer, Integer> entry : viewExposeBeanThreeLevelHashMap.get(parentPosition).get(parentPositionLevel2).entrySet()) {
                    entry.setValue(0);
                }
            }
        }
    }

    /**
     * Acts as put-if-absent, so registering an already exposed position does not re-arm it; only
     * the resumeState methods do.
     */
    public static void markViewNeedExpose(int position) {
        if (!viewExposeBeanHashMap.containsKey(position)) {
            viewExposeBeanHashMap.put(position, 0);
        }
    }

    /**
     * @param position       为自定义View的保存标志位
     * @param parentPosition 为自定义View的上层view 的保存标志位
     */
    public static void markViewNeedExpose(int parentPosition, int position) {
        // The inner map is created on the first registration under a parent.
        if (!viewExposeBeanWithParentHashMap.containsKey(parentPosition)) {
            HashMap<Integer, Integer> map = new HashMap<>();
            map.put(position, 0);
            viewExposeBeanWithParentHashMap.put(parentPosition, map);
        } else if (!viewExposeBeanWithParentHashMap.get(parentPosition).containsKey(position)) {
            viewExposeBeanWithParentHashMap.get(parentPosition).put(position, 0);
        }
    }

    /**
     * @param parentPositionLevel1 第一层View 的position
     * @param parentPositionLevel2 第二层View 的position
     * @param position             第三层View 的position
     */
    public static void markViewNeedExpose(int parentPositionLevel1, int parentPositionLevel2, int position) {
        // Creates whichever of the two parent levels is missing before adding the position with
        // state 0.
        if (!viewExposeBeanThreeLevelHashMap.containsKey(parentPositionLevel1)) {
            HashMap<Integer, Integer> map = new HashMap<>();
            map.put(position, 0);
            HashMap<Integer, Map<Integer, Integer>> mapLevel2 = new HashMap<>();
            mapLevel2.put(parentPositionLevel2, map);
            viewExposeBeanThreeLevelHashMap.put(parentPositionLevel1, mapLevel2);
        } else {
            //父控件已经在容器中！！！检查其子控件在不在
            if (!viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).containsKey(parentPositionLevel2)) {
                HashMap<Integer, Integer> map = new HashMap<>();
                map.put(position, 0);
                viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).put(parentPositionLevel2, map);
            } else if (!viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).containsKey(position)) {
                viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).put(position, 0);
            }

        }
    }

    /**
     * 标记指定位置已曝光
     *
     * @param position
     */
    public static void markViewAlreadyExpose(int position) {
        // A position never passed to markViewNeedExpose is not recorded, so this call has no
        // effect on it.
        if (viewExposeBeanHashMap.containsKey(position)) {
            viewExposeBeanHashMap.put(position, 1);
        }
    }

    public static void markViewAlreadyExpose(int parentPosition, int position) {
        if (viewExposeBeanWithParentHashMap.containsKey(parentPosition)) {
            if (viewExposeBeanWithParentHashMap.get(parentPosition).containsKey(position)) {
                viewExposeBeanWithParentHashMap.get(parentPosition).put(position, 1);
            }
        }
    }

    public static void markViewAlreadyExpose(int parentPositionLevel1, int parentPositionLevel2, int position) {
        if (viewExposeBeanThreeLevelHashMap.containsKey(parentPositionLevel1)) {
            if (viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).containsKey(parentPositionLevel2)) {
                if (viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).containsKey(position)) {
                    viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).put(position, 1);
                }
            }
        }
    }

    //返回HashMap的对应的值，
    public static boolean needExpose(int position) {
        // An unregistered position yields false. For example, markViewNeedExpose(3) makes
        // needExpose(3) true, markViewAlreadyExpose(3) makes it false, and resumeState() makes it
        // true again.
        return viewExposeBeanHashMap.containsKey(position) && viewExposeBeanHashMap.get(position) == 0;
    }

    public static boolean needExpose(int parentPosition, int position) {
        // Each level is checked before it is read, so a missing parent or position gives false
        // instead of a failed lookup.
        return viewExposeBeanWithParentHashMap.containsKey(parentPosition) && viewExposeBeanWithParentHashMap.get(parentPosition).containsKey(position) && viewExposeBeanWithParentHashMap.get(parentPosition).get(position) == 0;
    }

    public static boolean needExpose(int parentPositionLevel1, int parentPositionLevel2, int position) {
        return viewExposeBeanThreeLevelHashMap.containsKey(parentPositionLevel1)
                && viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).containsKey(parentPositionLevel2)
                && viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).containsKey(position)
                && viewExposeBeanThreeLevelHashMap.get(parentPositionLevel1).get(parentPositionLevel2).get(position)
                == 0;
    }

    /**
     * The visible part must be strictly more than half of the measured size in both directions.
     * For example, with a measured height of 200, a visible height of 100 fails and 101 passes.
     * Unlike the item check, this has no isIgnoreShown bypass.
     */
    public static boolean IsViewShowOver50(View view) {
        visibleRect.set(0, 0, 0, 0);
        if (view == null ||
                view.getVisibility() != View.VISIBLE
                || !(view.isShown())
                || !view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }
        boolean isHeightVisible = visibleRect.height() > 0.5f * (view.getMeasuredHeight());
        boolean isWidthVisible = visibleRect.width() > 0.5f * (view.getMeasuredWidth());
        return isHeightVisible && isWidthVisible;
    }
}
