/*
 * Shows and edits one hub of a host device: its alias, its power switch, its schedule mode and its
 * task list. getDeviceDetailBySn loads the device, picks the hub that matches hubNum and passes it
 * to refreshUI. refreshUI copies that hub into the selected* fields and selectedTaskList, which
 * the controls then change in place. postHubUpdate always sends the whole staged state in one
 * request, so any single edit also resends the alias, power, schedule flag and tasks. Creating and
 * editing tasks happens in SaveHubTimerActivity, and onResume reloads the hub so changes made
 * there appear on return.
 */
package wiki.qdc.smarthome.ui.device.detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import wiki.qdc.smarthome.R
import wiki.qdc.smarthome.callback.OnItemClickListener
import wiki.qdc.smarthome.component.inputdialog.InputDialog
import wiki.qdc.smarthome.component.loading.LoadingDialog
import wiki.qdc.smarthome.data.RetrofitManager
import wiki.qdc.smarthome.data.remote.HostService
import wiki.qdc.smarthome.data.remote.param.HubUpdateParam
import wiki.qdc.smarthome.data.remote.vo.BaseVO
import wiki.qdc.smarthome.data.remote.vo.DeviceVO
import wiki.qdc.smarthome.databinding.ActivityHubDetailBinding
import wiki.qdc.smarthome.util.ToastUtil

class HubDetailActivity : AppCompatActivity() {

    /**
     * Starts as the intent extra and is replaced by the server's hostSn after each successful
     * load; both the update request and the detail request use it.
     */
    var hostSn: String? = null
    /**
     * Only the values 1 to 4 select a hub in getDeviceDetailBySn; the value is 1 when the extra is
     * missing. It also builds the hub name sent to the server and the editor, e.g. 2 gives "hub2".
     */
    private var hubNum = 0

    private var mBinding: ActivityHubDetailBinding? = null
    private var mHubBean: DeviceVO.HubBean? = null
    private var rvAdapter: HubDetailRvAdapter? = null
    private val mHostService = RetrofitManager.create(HostService::class.java)
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * The selected* fields are a staging copy that postHubUpdate sends. refreshUI fills them from
     * the server and the controls change them, so they only match the device again after a reload.
     */
    private var selectedPower = false
    private var selectedAlias: String? = null
    private var selectedScheduleEnable = false
    /**
     * Holds HubUpdateParam copies rather than the DeviceVO beans the adapter shows, so clearing it
     * leaves the displayed list alone; the reset dialog replaces it with a new empty list.
     */
    private var selectedTaskList = mutableListOf<HubUpdateParam.TBean.ListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hub_detail)

        mBinding!!.barHubDetail.appBarIvBack.setOnClickListener { onBackPressed() }
        mBinding!!.barHubDetail.appBarIvMenu.visibility = View.GONE
        mBinding!!.barHubDetail.appBarTvMenu.text = "重置"
        // A reset turns schedule mode off and sends an empty task list while keeping the staged
        // alias and power; the hub is reloaded only after the server accepts the update.
        mBinding!!.barHubDetail.appBarTvMenu.setOnClickListener{
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要重置设备码？这将会清空所有的计划任务")
                .setPositiveButton("确定") { _, _ ->
                    selectedScheduleEnable = false
                    selectedTaskList = mutableListOf()

                    postHubUpdate{
                        getDeviceDetailBySn(hostSn)
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        }

        hostSn = intent.getStringExtra("hostSn")
        hubNum = intent.getIntExtra("hubNum", 1)
        mHubBean = intent.getParcelableExtra<DeviceVO.HubBean>("hubBean")

        // The hubBean extra is required here; if it is absent this line throws before any listener
        // is active.
        mBinding!!.barHubDetail.appBarTvTitle.text = mHubBean!!.a

        mBinding!!.srlHubDetail.setOnRefreshListener { getDeviceDetailBySn(hostSn) }

        // submit
        mBinding!!.switchHubDetailPower.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                selectedPower = isChecked
                postHubUpdate()
            }
        }

        // 重命名设备
        mBinding!!.rlHubDetailNameItem.setOnClickListener {
            val inputDialog = InputDialog(this)
            inputDialog.setTitle("请输入设备名称")
            inputDialog.setOnConfirmClick { text: String? ->
                if (!TextUtils.isEmpty(text)) {
                    selectedAlias = text
                    mBinding!!.tvHubDetailName.text = selectedAlias

                    postHubUpdate()
                }
            }
            inputDialog.show()
        }


        // The row only explains the locked state; the power switch itself is made unclickable by
        // the schedule listener and by refreshUI while schedule mode is on.
        mBinding!!.rlHubDetailPower.setOnClickListener {
            if (selectedScheduleEnable) {
                AlertDialog.Builder(this)
                    .setMessage("插孔目前处于智能模式，请关闭后再进行操作")
                    .setPositiveButton("确定", null)
                    .show()

            }
        }

        /// 任务列表业务
        mBinding!!.switchHubDetailSchedule.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                selectedScheduleEnable = isChecked
                // hub 任务排他，因此需要重置
                var hasCountdownTask = false
                for (task in selectedTaskList) {
                    if ("c" == task.t) {
                        hasCountdownTask = true
                        break
                    }
                }

                if (hasCountdownTask) { // 重置
                    selectedTaskList.clear()
                }

                if (isChecked) {
                    mBinding!!.rlHubDetailPower.setBackgroundColor(Color.parseColor("#e5e5e5"))
                    mBinding!!.switchHubDetailPower.isClickable = false
                } else {
                    mBinding!!.rlHubDetailPower.setBackgroundColor(Color.parseColor("#ffffff"))
                    mBinding!!.switchHubDetailPower.isClickable = true
                }

                // The reload runs only when the list was cleared, so the task list on screen drops
                // the removed tasks; in other cases the local UI already shows the change.
                postHubUpdate{
                    if (hasCountdownTask) {
                        getDeviceDetailBySn(hostSn)
                    }
                }
            }
        }
        rvAdapter = HubDetailRvAdapter()
        rvAdapter!!.setOnItemClickListener(object : OnItemClickListener<DeviceVO.HubBean.TBean.ListBean> {
            override fun onClick(view: View, data: DeviceVO.HubBean.TBean.ListBean?, index: Int) {
                // 普通点击效果，跳转到任务详情
                val newIntent = Intent(
                    this@HubDetailActivity,
                    SaveHubTimerActivity::class.java
                )
                newIntent.putExtra("data", data) // 将列表数据传递到编辑页面
                newIntent.putExtra("hubBean", mHubBean)
                // A task whose t is "c" opens the editor in countdown mode, and any other t opens
                // it in timer mode. data is assumed non-null here.
                newIntent.putExtra("type", if ("c" == data!!.t) "countdown" else "timer")
                newIntent.putExtra("hostSn", hostSn)
                newIntent.putExtra("hubName", "hub" + hubNum)
                startActivity(newIntent)
            }

            override fun onLongClick(
                view: View,
                data: DeviceVO.HubBean.TBean.ListBean?,
                index: Int
            ): Boolean {
                // Returning false leaves the long press unconsumed, so it has no task-specific
                // effect.
                return false
            }
        })

        mBinding!!.rvHubDetailScheduler.layoutManager = LinearLayoutManager(
            this
        )
        mBinding!!.rvHubDetailScheduler.adapter = rvAdapter

        // 增加定时任务
        mBinding!!.btnHubDetailAddTimer.setOnClickListener {
            if (selectedScheduleEnable) {
                ToastUtil.show("添加任务前，请先关闭智能模式")
                return@setOnClickListener
            }
            // The limit is checked against the last loaded mHubBean list, not the staged list.
            // With 5 tasks the button only shows a toast.
            if (mHubBean!!.t.list.size >= 5) {
                ToastUtil.show("只能添加五个定时任务")
                return@setOnClickListener
            }

            // Any "c" task in the list blocks adding a timer; the user has to use reset before
            // switching task types.
            var isAddCountdownTask = false
            for (data in mHubBean!!.t.list) {
                if ("c" == data.t) {
                    isAddCountdownTask = true
                    break
                }
            }

            if (isAddCountdownTask) {
                AlertDialog.Builder(this)
                    .setMessage("当前任务已经添加了倒计时任务，只能继续添加同种类型的任务。如需要变更任务类型，请点击重置按钮。")
                    .setPositiveButton("确定", null)
                    .show()
                return@setOnClickListener
            }

            val newIntent = Intent(
                this@HubDetailActivity,
                SaveHubTimerActivity::class.java
            )
            newIntent.putExtra("hubBean", mHubBean)
            newIntent.putExtra("type", "timer")
            newIntent.putExtra("hostSn", hostSn)
            newIntent.putExtra("hubName", "hub" + hubNum)

            startActivity(newIntent)
        }

        // 添加倒计时任务
        mBinding!!.btnHubDetailAddCountdown.setOnClickListener {
            // Only one countdown task is allowed, so an existing countdown blocks adding one;
            // existing timer tasks get the dialog below.
            if (mHubBean!!.t.list.any { "c" == it.t }) {
                ToastUtil.show("只能添加一个倒时任务")
                return@setOnClickListener
            }
            // At this point the list has no "c" task, so any "t" task means timers already exist
            // and the countdown cannot be added.
            var isTimerTask = false
            for (data in mHubBean!!.t.list) {
                if ("t" == data.t) {
                    isTimerTask = true
                    break
                }
            }
            if (isTimerTask) {
                AlertDialog.Builder(this)
                    .setMessage("当前任务已经添加了定时任务，只能继续添加同种类型的任务。如需要变更任务类型，请点击重置按钮。")
                    .setPositiveButton("确定", null)
                    .show()
                return@setOnClickListener
            }

            val newIntent = Intent(
                this@HubDetailActivity,
                SaveHubTimerActivity::class.java
            )
            newIntent.putExtra("hubBean", mHubBean)
            newIntent.putExtra("type", "countdown")
            newIntent.putExtra("hostSn", hostSn)
            newIntent.putExtra("hubName", "hub" + hubNum)

            startActivity(newIntent)
        }
    }

    /**
     * This also runs right after onCreate, so the first display comes from the server rather than
     * from the passed hubBean alone. When hostSn is null, no request is made.
     */
    override fun onResume() {
        super.onResume()
        if (hostSn != null) {
            getDeviceDetailBySn(hostSn)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes requests that are still pending, so their callbacks cannot reach the
        // views after the activity is destroyed.
        mCompositeDisposable.clear()
    }

    private fun refreshUI() {
        if (mHubBean != null) {
            // The staged list is rebuilt from scratch, copying isEn, r, s and t of each server
            // task into a new HubUpdateParam bean.
            selectedTaskList.clear()
            for (bean in mHubBean!!.t.list) {
                val tempListBean = HubUpdateParam.TBean.ListBean()
                tempListBean.setEn(bean.isEn)
                tempListBean.r = bean.r
                tempListBean.s = bean.s
                tempListBean.t = bean.t
                selectedTaskList.add(tempListBean)
            }
            if (mHubBean != null) {
                mBinding!!.tvHubDetailName.text = mHubBean!!.a
                mBinding!!.switchHubDetailPower.isChecked = mHubBean!!.isEn
                // Setting isChecked here also fires the switch listeners; their isPressed checks
                // stop this from posting updates.
                mBinding!!.switchHubDetailSchedule.isChecked = mHubBean!!.t.isTk

                selectedAlias = mHubBean!!.a
                selectedPower = mHubBean!!.isEn
                selectedScheduleEnable = mHubBean!!.t.isTk

                if (selectedScheduleEnable) {
                    mBinding!!.rlHubDetailPower.setBackgroundColor(Color.parseColor("#e5e5e5"))
                    mBinding!!.switchHubDetailPower.isClickable = false
                } else {
                    mBinding!!.rlHubDetailPower.setBackgroundColor(Color.parseColor("#ffffff"))
                    mBinding!!.switchHubDetailPower.isClickable = true
                }
            }

            // 定时
            rvAdapter!!.setData(mHubBean!!.t.isTk, mHubBean!!.t.list)
        }
    }

    /**
     * onSuccess runs only when the response code is 0; a null or non-zero code shows the server
     * msg or the fallback toast instead. The loading dialog is closed in onComplete or onError,
     * not in onNext.
     */
    private fun postHubUpdate(onSuccess: () -> Unit = {}) {
        LoadingDialog.show(this)
        val hubUpdateParam = HubUpdateParam()
        hubUpdateParam.a = selectedAlias
        hubUpdateParam.setEn(selectedPower)

        val hubUpdateParamT = HubUpdateParam.TBean()
        hubUpdateParamT.setTk(selectedScheduleEnable)
        // The staged list is assigned by reference, not copied.
        hubUpdateParamT.list = selectedTaskList

        hubUpdateParam.t = hubUpdateParamT
        mHostService.hubUpdate(hubUpdateParam, hostSn, "hub" + hubNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseVO<*>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(baseVO: BaseVO<*>) {
                    if (baseVO.code == null || baseVO.code != 0) {
                        ToastUtil.show(baseVO.msg ?: "操作失败，请稍后再试")
                    } else {
                        onSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    LoadingDialog.dismiss()
                    ToastUtil.show(e.message)
                }

                override fun onComplete() {
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * The refresh spinner is shown at the start and hidden on completion or error. Only a response
     * with code 0 changes hostSn and mHubBean; any other code leaves the screen as it is.
     */
    fun getDeviceDetailBySn(sn: String?) {
        mBinding!!.srlHubDetail.isRefreshing = true

        RetrofitManager.getAreaService()
            .getPlugInfoBySn(sn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseVO<DeviceVO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(deviceVOBaseVO: BaseVO<DeviceVO>) {
                    if (deviceVOBaseVO.code != null && deviceVOBaseVO.code == 0) {
                        // data is assumed non-null whenever the code is 0.
                        hostSn = deviceVOBaseVO.data!!.hostSn
                        // A hubNum outside 1 to 4 keeps the current mHubBean. For example, with 5
                        // the screen is still refreshed, but from the old data.
                        mHubBean = when (hubNum) {
                            1 -> deviceVOBaseVO.data!!.hub1
                            2 -> deviceVOBaseVO.data!!.hub2
                            3 -> deviceVOBaseVO.data!!.hub3
                            4 -> deviceVOBaseVO.data!!.hub4
                            else -> mHubBean
                        }
                        refreshUI() // 刷新界面
                    }
                }

                override fun onError(e: Throwable) {
                    mBinding!!.srlHubDetail.isRefreshing = false
                }

                override fun onComplete() {
                    mBinding!!.srlHubDetail.isRefreshing = false
                }
            })
    }
}
