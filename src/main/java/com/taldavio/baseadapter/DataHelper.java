package com.taldavio.baseadapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Mutation contract for the list an adapter shows, where positions are zero based as the IntRange
 * annotations require. The list methods that return boolean report whether anything changed, so
 * adding an empty list can return false; single item addToLast and remove by value follow the same
 * rule, while addToHead of one item and add by index return nothing. replaceAll swaps the whole
 * list rather than appending to it, and clear leaves it empty. updateItem by value locates oldData
 * first, so an item not present gives nothing to replace. Null arguments are excluded by NonNull
 * throughout the contract.
 */
public interface DataHelper<T> {

    /**
     * 改变展示的集合, 替换当前的集合
     *
     * @param newData
     */
    void replaceAll(@NonNull List<T> newData);
    /**
     * 从开始添加一个对象
     *
     * @param newData
     */
    void addToHead(@NonNull T newData);

    /**
     * 从开始位置添加一个数据; 不清空当前集合
     *
     * @param addList
     */
    boolean addToHead(@NonNull List<T> addList);

    /**
     * 添加一个对象
     *
     * @param newData
     */
    boolean addToLast(@NonNull T newData);

    /**
     * 从结尾集合添加数据; 不清空当前集合
     *
     * @param addList
     */
    boolean addToLast(@NonNull List<T> addList);
    /**
     * 在集合 index 位置插入数据
     * @param index
     * @param newData
     */
    void add(@IntRange(from = 0L) int index, @NonNull T newData);

    /**
     * 在集合 index 位置插入数据集合
     * @param index
     * @param data
     */
    boolean add(@IntRange(from = 0L) int index, @NonNull List<T> data);

    /**
     * 集合是否包含data
     * @param data
     * @return
     */
    boolean contains(@NonNull T data);

    /**
     * 清空集合
     */
    void clear();

    /**
     * 移除 index item
     *
     * @param index
     */
    void remove(@IntRange(from = 0L) int index);

    /**
     * 移除 data
     * @param data
     */
    boolean remove(@NonNull T data);

    /**
     * 获取指定position的数据
     *
     * @param position
     * @return
     */
    T getData(@IntRange(from = 0L) int position);

    /**
     * 更新某条数据
     * @param position
     * @param data
     */
    void updateItem(@IntRange(from = 0L) int position, @NonNull T data);

    /**
     * 更新 oldData -> newData
     * @param oldData
     * @param newData
     */
    void updateItem(@NonNull T oldData, @NonNull T newData);

    /**
     * position item 是否可用
     * @param position
     * @return
     */
    boolean isEnabled(@IntRange(from = 0L) int position);

}
