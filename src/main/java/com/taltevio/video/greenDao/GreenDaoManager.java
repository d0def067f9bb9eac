/*
 * Wraps the TTDramaModelDao from the app-wide DaoSession with operations keyed by dramaId: save,
 * lookup sorted by initUnlockIndex, reading and overwriting the unlock index, and delete. Each
 * method that works by dramaId first runs queryById and then acts on the rows it returns. The
 * unique index on DRAMA_ID means such a lookup finds at most one row.
 */
package com.taltevio.video.greenDao;

import com.taltevio.video.App;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class GreenDaoManager {
    private TTDramaModelDao mDramaModelDao;

    public GreenDaoManager(){
        // App.getInstance() and its session must already be set up before construction, because
        // the DAO is fetched once here and then reused.
        mDramaModelDao = App.getInstance().getDaoSession().getTTDramaModelDao();
    }

    /**
     * 保存/更新 数据
     */
    public void insertData(TTDramaModel dramaModel){
        //插入/覆盖 单条数据
        mDramaModelDao.insertOrReplaceInTx(dramaModel);
    }

    /**
     * 查询所有数据
     */
    public List<TTDramaModel> queryAll(){
        //查询数据库所有的信息
        List<TTDramaModel> bastList = mDramaModelDao.loadAll();
        return bastList;
    }

    /**
     * 根据 dramaId 查询数据
     */
    public List<TTDramaModel> queryById(long dramaId){
        //按 dramaId 过滤，并按 initUnlockIndex 升序排列
        QueryBuilder<TTDramaModel> qb = mDramaModelDao.queryBuilder();
        List<TTDramaModel> list = qb.where(TTDramaModelDao.Properties.DramaId.eq(dramaId)).orderAsc(TTDramaModelDao.Properties.InitUnlockIndex).list();
        return list;
    }

    public int queryInitUnlockIndex(long dramaId){
        List<TTDramaModel> ttDramaModelDaoList = queryById(dramaId);
        // Returns 5 when no row matches dramaId; otherwise the loop leaves the last row's value,
        // which is the largest because queryById sorts in ascending order.
        int initUnlockIndex = 5;
        for (TTDramaModel dramaModel : ttDramaModelDaoList) {
            initUnlockIndex = dramaModel.initUnlockIndex;
        }
        return initUnlockIndex;
    }

    //修改 InitUnlockIndex 数据
    public void updateIsSave(long dramaId, int initUnlockIndex){
        List<TTDramaModel> ttDramaModelDaoList = queryById(dramaId);
        for (TTDramaModel dramaModel : ttDramaModelDaoList) {
            dramaModel.initUnlockIndex = initUnlockIndex;
        }
        // When dramaId is unknown the list is empty and the table is left unchanged.
        mDramaModelDao.updateInTx(ttDramaModelDaoList);
    }

    public void deleteInfo(long dramaId){
        List<TTDramaModel> ttDramaModelDaoList = queryById(dramaId);
        //遍历操作
        List<Long> keys = new ArrayList<>();
        for (TTDramaModel dramaModel : ttDramaModelDaoList) {
            // Collects primary keys, because deleteByKeyInTx deletes by the _id column and not by
            // dramaId.
            keys.add(dramaModel.getId());
        }
        mDramaModelDao.deleteByKeyInTx(keys);
    }


    public void deleteAll(){
        mDramaModelDao.deleteAll();
    }
}
