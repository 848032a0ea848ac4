/*
 * Gives Room DAOs shared behaviour: Room generates the annotated abstract methods, and the
 * concrete helpers wrap them. Writes pass each entity through initAdd, which fills a missing id
 * and creation date, and then insert with REPLACE, so add and update both end as
 * insert-or-replace. Queries and deletes build SQL text against getTableName and hand it to the
 * matching raw-query method. Null or empty inputs return early, and several finders answer null
 * instead of an empty list.
 */
package com.cylalia.base.room.base;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.component.dxutilcode.lib.utils.DeviceUtils;
import com.component.dxutilcode.lib.utils.GenericsUtils;
import com.component.dxutilcode.lib.utils.LogUtils;
import com.component.dxutilcode.lib.utils.ObjectUtils;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * @explain 数据库Dao基类 Dao层数据库基类方法
 * <p>
 */
public abstract class BaseDao<T extends BaseEntity> {

    /**
     * Cached table name, filled lazily by getTableName under double-checked locking or set
     * directly through setTableName.
     */
    private volatile String tableName;

    /**
     * REPLACE overwrites any existing row with the same primary key, which is what lets update go
     * through insertBean.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(T bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(T... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBean(Collection<T> beans);

    @Delete
    public abstract void deleteBean(T bean);

    @Delete
    public abstract void deleteBean(T... beans);

    @Delete
    public abstract void deleteBean(Collection<T> beans);

    @Update
    public abstract void updateBean(T bean);

    /**
     * Each raw-query method runs whatever SQL it is given, and Room maps the result rows onto T.
     */
    @RawQuery
    public abstract List<T> doFindAll(SupportSQLiteQuery sql);

    @RawQuery
    public abstract T doFind(SupportSQLiteQuery sql);

    @RawQuery
    public abstract List<T> updateAll(SupportSQLiteQuery sql);

    @RawQuery
    public abstract List<T> doQueryByLimit(SupportSQLiteQuery sql);

    @RawQuery
    public abstract List<T> doQueryByOrder(SupportSQLiteQuery sql);

    @RawQuery
    public abstract int doDeleteAll(SupportSQLiteQuery sql);

    @RawQuery
    public abstract int doDeleteByParams(SupportSQLiteQuery sql);

    public void add(T bean) {
        if (bean == null) {
            return;
        }

        initAdd(bean);

        insertBean(bean);
    }

    public void delete(T bean) {
        if (bean == null) {
            return;
        }

        deleteBean(bean);
    }

    public void delete(Collection<T> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }

        deleteBean(beans);
    }

    /**
     * Takes the same path as add, but the bean must be non-null because initAdd reads it at once.
     */
    public void update(T bean) {

        initAdd(bean);

        insertBean(bean);

    }
    /**
     * 添加集合中的所有对象
     */
    public void add(Collection<T> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Any exception from preparing or inserting is printed and swallowed, so callers cannot
        // tell whether the rows were written.
        try {
            for (T bean : beans) {
                initAdd(bean);
            }
            insertBean(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateOrAdd(T bean) {
        if (bean == null) {
            return;
        }
        String id = bean.getRealId();
        // A missing id, or one with no stored row, goes to add; otherwise it goes to update. For
        // example, an id "x" that is already stored goes to update. Both paths end in a REPLACE
        // insert.
        if (ObjectUtils.a(id) || findById(id) == null) {
            add(bean);
        } else {
            update(bean);
        }
    }

    /**
     * When ObjectUtils.a(id) returns true, the result of DeviceUtils.a() becomes the new id, and a
     * null creation date becomes now.
     */
    private void initAdd(T item) {
        if (ObjectUtils.a(item.getRealId())) {

            item.setRoomId(DeviceUtils.a());
        }
        if (item.getCreated() == null) {
            item.setCreated(new Date());
        }
    }

    /**
     * 初始化添加类
     */
    public void initRoomId(BaseEntity baseEntity) {
        // Does the same filling as initAdd, but accepts any BaseEntity rather than T.
        if (ObjectUtils.a(baseEntity.getRealId())) {
            baseEntity.setRoomId(DeviceUtils.a());
        }
        if (baseEntity.getCreated() == null) {
            baseEntity.setCreated(new Date());
        }
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        // Has no WHERE clause, so every row of this DAO's table goes.
        String sql = "DELETE FROM " + getTableName();
        doDeleteAll(new SimpleSQLiteQuery(sql));
    }

    /**
     * 根据ID删除本地数据
     */
    public void deleteById(String id) {
        // Uses the SQL column id, which BaseEntity maps its roomId field onto.
        deleteByParams("id", id);
    }

    /**
     * 根据键值对删除本地数据
     */
    public void deleteByParams(String key, String value) {
        if (ObjectUtils.a(key) || ObjectUtils.a(value)) return;
        // Only value is bound as a ? argument; key is pasted into the SQL text, so it must be an
        // exact column name.
        String sql = "DELETE FROM " + getTableName() + " WHERE " + key + "=?";
        doDeleteByParams(new SimpleSQLiteQuery(sql, new Object[]{value}));
    }

    /**
     * 查找本地的所有数据
     */
    public List<T> findAll() {
        try {
            String sql = "SELECT * FROM " + getTableName();
            List<T> result = doFindAll(new SimpleSQLiteQuery(sql));
            // An empty table answers null, not an empty list, so callers must check for null.
            if (result == null || result.size() == 0) {
                return null;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据ID查找对象
     */
    public T findById(String id) {

        if (ObjectUtils.a(id)) {
            return null;
        }
        String sql = "SELECT * FROM " + getTableName() + " WHERE id = ?";
        return doFind(new SimpleSQLiteQuery(sql, new Object[]{id}));
    }

    /**
     * 根据键值对查找数据
     */
    public List<T> findByKey(String key, String value) {
        if (ObjectUtils.a(key) || ObjectUtils.a(value)) return null;
        String sql = "SELECT *  FROM " + getTableName() + " WHERE " + key + "=?";
        // Unlike findAll, this returns doFindAll's list as it is, so no match gives an empty list
        // rather than null.
        return doFindAll(new SimpleSQLiteQuery(sql, new Object[]{value}));
    }

    /**
     * 根据键值对查找数据
     *
     * @param key    键
     * @param value  值
     * @param limit  限制条数
     * @param offset 偏移量（参考：offset 为2时，则跳过前两行）
     */
    public List<T> findByLimit(String key, String value, int limit, int offset) {
        if (ObjectUtils.a(key) || ObjectUtils.a(value)
                || limit <= 0 || offset < 0) return null;
        // Example: key "type", value "a", limit 10 and offset 20 give WHERE type=? LIMIT '10'
        // OFFSET '20', which returns matching rows 21 to 30.
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + key + "=?" + " LIMIT '" + limit + "'" + " OFFSET '" + offset + "'";
        return doQueryByLimit(new SimpleSQLiteQuery(sql, new Object[]{value}));
    }

    /**
     * 根据某一个特定字段升序分页查找数据
     *
     * @param orderBy 排序字段
     * @param limit   限制条数
     * @param offset  偏移量（参考：offset 为2时，则跳过前两行）
     */
    public List<T> findByOrderAsc(String orderBy, int limit, int offset) {
        if (ObjectUtils.a(orderBy) || limit <= 0 || offset < 0) return null;
        // Example: orderBy "created" with limit 5 and offset 0 returns the five rows lowest in
        // that column; orderBy goes in as raw SQL text.
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY " + orderBy + " ASC"
                + " LIMIT '" + limit + "'" + " OFFSET '" + offset + "'";
        return doQueryByOrder(new SimpleSQLiteQuery(sql));
    }

    /**
     * 根据某一个特定字段降序分页查找数据
     *
     * @param orderBy 排序字段
     * @param limit   限制条数
     * @param offset  偏移量（参考：offset 为2时，则跳过前两行）
     */
    public List<T> findByOrderDesc(String orderBy, int limit, int offset) {
        if (ObjectUtils.a(orderBy) || limit <= 0 || offset < 0) return null;
        String sql = "SELECT * FROM " + getTableName() + " ORDER BY " + orderBy + " DESC"
                + " LIMIT '" + limit + "'" + " OFFSET '" + offset + "'";
        return doQueryByOrder(new SimpleSQLiteQuery(sql));
    }

    public String getTableName() {
        if (tableName == null) {
            // The lock is BaseDao.class, which every DAO subclass shares, so first calls on
            // different DAOs wait on each other.
            synchronized (BaseDao.class) {
                if (tableName == null) {
                    //通过泛型反射获得泛型类对象
                    Class<?> superCLass = this.getClass().getSuperclass();
                    // At runtime this.getClass() is the Room-generated implementation, so its
                    // superclass is the app's concrete DAO; the name is the simple name of the
                    // class GenericsUtils.a returns for it.
                    Class cls = GenericsUtils.a(superCLass);
                    tableName = cls.getSimpleName();
                }
            }
        }
        return tableName;
    }

    /**
     * Calling this before the first getTableName skips the reflection; calling it later replaces
     * the cached name for all later queries.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 更新集合中的所有对象（以替换方式写入）
     */
    public void update(Collection<T> entities) {
        // Works as add does for collections, except that a failure is also passed to LogUtils.c.
        try {
            if (entities == null || entities.size() == 0) {
                return;
            }
            for (T item : entities) {

                initAdd(item);
            }

            insertBean(entities);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.c("----------update---------: " + e.getStackTrace());
        }
    }
}
