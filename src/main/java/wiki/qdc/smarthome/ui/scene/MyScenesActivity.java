/*
 * Shows the list of scenes fetched from the area service and reloads it on every resume and on
 * each pull-to-refresh. Tapping the menu icon opens SaveSceneActivity blank for a new scene.
 * Tapping a row opens it with that SceneVO as the "sceneVO" extra, except for rows whose default
 * flag is 1, which only show a toast. Each fetch turns on the refresh spinner, hands a successful
 * list to MyScenesRvAdapter and turns the spinner off on completion or error. Only the latest
 * subscription is kept in mDisposable, so onDestroy can cancel it.
 */
package wiki.qdc.smarthome.ui.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.ActivityMyScenesBinding;
import wiki.qdc.smarthome.util.ToastUtil;

/**
 * 我的场景
 */
public class MyScenesActivity extends AppCompatActivity {

    private ActivityMyScenesBinding mBinding;
    private MyScenesRvAdapter mRvAdapter;
    /**
     * Built once per activity instance when the fields are initialised, before onCreate, and
     * reused by every refresh.
     */
    private AreaService mAreaService = RetrofitManager.create(AreaService.class);
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_scenes);

        mBinding.barMyScenes.appBarIvBack.setOnClickListener(v -> onBackPressed());
        mBinding.barMyScenes.appBarTvTitle.setText("我的场景");
        mBinding.barMyScenes.appBarIvMenu.setOnClickListener(v -> {
            startActivity(new Intent(this, SaveSceneActivity.class));
        });

        // 设置适配器
        mRvAdapter = new MyScenesRvAdapter();
        mRvAdapter.setOnItemClickListener(new OnItemClickListener<SceneVO>() {
            @Override
            public void onClick(View view, SceneVO data, int position) {
                // Default scenes are marked by getDefualtSence() == 1; any other value, including
                // 0, opens the editor.
                if (data.getDefualtSence() == 1) {
                    ToastUtil.show("默认场景，不可编辑");
                    return;
                }
                Intent intent = new Intent(MyScenesActivity.this, SaveSceneActivity.class);
                // The key "sceneVO" must match what SaveSceneActivity reads with
                // getParcelableExtra, and its presence switches that screen into edit mode.
                intent.putExtra("sceneVO", data); // 场景数据，作为编辑的时候用
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(View view, SceneVO data, int position) {
                return false;
            }
        });
        mBinding.rvMyScenes.setLayoutManager(new LinearLayoutManager(MyScenesActivity.this));
        mBinding.rvMyScenes.setAdapter(mRvAdapter);

        // 设置刷新控件监听器
        mBinding.srlMyScenes.setOnRefreshListener(this::getSceneList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume, not only in onCreate, reloads the list on returning from
        // SaveSceneActivity, so adds, edits and deletes made there show up.
        getSceneList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent subscription is held, because each getSceneList call disposes the
        // earlier one before overwriting mDisposable.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 获取场景列表
     */
    private void getSceneList() {
        // The spinner is turned on here and is turned off only by onError or onComplete.
        mBinding.srlMyScenes.setRefreshing(true);
        mAreaService.getScenesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<SceneVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous subscription means an overlapping refresh, such
                        // as a pull while the onResume fetch is still running, cancels the older
                        // request so its result cannot arrive after the newer one.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseVO<List<SceneVO>> listBaseVO) {
                        // A non-zero code leaves the current list as it is and shows no message;
                        // onComplete still stops the spinner.
                        if (listBaseVO.code == 0) {
                            mRvAdapter.setData(listBaseVO.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.srlMyScenes.setRefreshing(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mBinding.srlMyScenes.setRefreshing(false);
                    }
                });
    }
}
