/*
 * Shows and edits the audio codec settings of one device channel. The screen keeps a single
 * mutable `channel` object as both what it shows and what it sends. onResume asks the view model
 * for the codec info, and the `audioformatList` observer copies the matching entry into `channel`
 * and calls updateUI. Tapping a row either opens a bottom popup, whose choice switchItem turns
 * back into a device value and sends with setAudioCodecInfo, or starts DeviceAudioVolumeActivity
 * with the channel attached. Popup, adapter and list binding are made once and reused, with only
 * their contents swapped.
 */
package com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAudioConfigurationBinding
import com.taltalia.eye.device.config.databinding.PopupCopyViewBinding
import com.taltalia.eye.device.config.ui.ktx.videoConfiguration.DeviceSelectChannelListAdapter
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class DeviceAudioEncodeConfigurationActivity : BaseDeviceVMActivity<DcActivityDeviceAudioConfigurationBinding>() {
    /**
     * Read from the intent in initView; every view-model call is wrapped in `uId?.let`, so nothing
     * is requested or sent while it is null.
     */
    @JvmField
    var uId: String? = null
    private val viewModel: DeviceAudioViewModel by viewModel()
    private var isFishDevice: Boolean = false
    private var deviceTypeForIPC: Boolean = false
    private var deviceChannelSize: Int = 1
    /**
     * Source for updateUI and, wrapped in SetAudioCodecContent, the body of every set request;
     * switchItem and the noise switch change this field before the request is sent.
     */
    var channel: SetAudioCodecContent.Channel = SetAudioCodecContent.Channel()
    /**
     * Taken from `viewModel.firstChannel` in initView, forced to 1 for fish devices, and copied
     * into `channel.id` by initData only when the network is up.
     */
    private var channelNo: Int = 1
    private lateinit var channelNumList: MutableList<String>

    // 窗口部分
    private lateinit var popupWindow: BaseBottomPopupWindow
    private var deviceSelectChannelAdapter: DeviceSelectChannelListAdapter? = null
    private var view: PopupCopyViewBinding? = null

    var type: String = ""
    private var deviceType: String? = null

    /**
     * Returns the index of the first entry whose compared value equals currentAttributeValue, or 0
     * if none match. An entry containing a colon is compared by its second segment, so in
     * ["CH:2","CH:3"] the value "3" gives 1, and "a:b:c" is compared as "b".
     */
    private fun selectPosition(list: List<String>, currentAttributeValue: String): Int {
        for (index in list.indices) {
            var list1: String
            list1 = if (list[index].contains(":")) {
                list[index].split(":").get(1)
            } else {
                list[index]
            }
            if (list1 == currentAttributeValue) {
                return index
            }
        }
        return 0
    }

    /**
     * The adapter is built on the first call only, and its click callback reads the popup title at
     * click time. One adapter therefore serves the channel, coding and input popups, with
     * switchItem telling them apart by that title. Later calls just replace the data and the
     * selected position.
     */
    private fun showAdapterList(title: String, list: List<String>, currentAttributeValue: String) {
        view?.tvTitle?.text = title
        if (deviceSelectChannelAdapter == null) {
            deviceSelectChannelAdapter = DeviceSelectChannelListAdapter(
                currentSelectPosition = selectPosition(list, currentAttributeValue),
                data = list,
                currentAttributeValue = currentAttributeValue
            ) { data, position ->
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return@DeviceSelectChannelListAdapter
                }
                switchItem(view?.tvTitle?.text.toString(), data, position)
                popupWindow.dismiss()
            }
            view?.rvMain?.adapter = deviceSelectChannelAdapter
        } else if (deviceSelectChannelAdapter != null) {
            deviceSelectChannelAdapter?.setData(
                selectPosition(list, currentAttributeValue),
                list,
                currentAttributeValue
            )
        }
    }

    /**
     * The popup is made lazily on the first call, and its content view is built from that first
     * call's arguments. Later calls refill the existing list through showAdapterList before
     * showing it again.
     */
    fun showPopView(title: String, currentAttributeValue: String, list: List<String>) {
        if (::popupWindow.isInitialized) {
            showAdapterList(title, list, currentAttributeValue)
            popupWindow.show()
        } else {
            popupWindow = object : BaseBottomPopupWindow(mContext) {
                override fun onCreateContentView(): View {
                    return createCopyListView(title, list, currentAttributeValue)
                }
            }
            popupWindow.show()
        }
    }

    /**
     * Splits a comma list from the device into options: "aac,g711" gives ["aac","g711"], a text
     * with no comma gives a one-item list, and "" gives [""].
     */
    fun strToArray(text: String): MutableList<String> {
        if (text.contains(",")) {
            return text.split(",").toMutableList()
        } else {
            return mutableListOf(text)
        }
    }


    /**
     * Branches on the popup title compared with localized strings, so the titles passed to
     * showPopView must equal these resources for a choice to take effect.
     */
    private fun switchItem(title: String, data: String, position: Int) {
        if (title == getString(R.string.key_video_encode_new)) {
            val videoChannel = binding.ovAudioChannel
            // Picking the channel already shown does nothing; any other choice is parsed as an Int
            // and its codec info is fetched, so channel entries must be digits.
            if (videoChannel.nameEnd == data) {
                return
            } else {
                uId?.let { viewModel.getAudioCodecInfo(it, data.toInt()) }
            }
        } else if (title == getString(R.string.K8773_AudioCoding)) {
            // Maps the shown label back to the device value, mirroring updateUI: the 711U label is
            // sent as "g711u", and any label without a mapping is sent unchanged.
            if (data == getString(R.string.K8776_711A)){
                channel.audioformat.encode.currvalue = "g711"
            } else if (data == getString(R.string.K8777_711U)){
                channel.audioformat.encode.currvalue = "g711u"
            } else {
                channel.audioformat.encode.currvalue = data
            }

            val audio = SetAudioCodecContent(
                channel
            )
            uId?.let { viewModel.setAudioCodecInfo(it, audio) }
        } else if (title == getString(R.string.K8774_AudioInput)) {
            // Same mapping for the input source: the MIC label becomes "mic", the LINE label
            // "line", and anything else is sent as shown.
            if (data == getString(R.string.K8778_MIC)){
                channel.audioformat.input.value = "mic"
            } else if (data == getString(R.string.K8779_LINE)){
                channel.audioformat.input.value = "line"
            } else {
                channel.audioformat.input.value = data
            }
            val audio = SetAudioCodecContent(
                channel
            )
            uId?.let { viewModel.setAudioCodecInfo(it, audio) }
        }
    }

    /**
     * Renders `channel` into the rows, mapping device values to labels with the same pairs
     * switchItem reverses.
     */
    private fun updateUI() {
        if (channel.audioformat.encode.currvalue == "g711") {
            binding.ovAudioCoding.nameEnd = getString(R.string.K8776_711A)
        } else if (channel.audioformat.encode.currvalue == "g711u") {
            binding.ovAudioCoding.nameEnd = getString(R.string.K8777_711U)
        } else {
            binding.ovAudioCoding.nameEnd = channel.audioformat.encode.currvalue
        }
        if (channel.audioformat.input.value == "mic") {
            binding.ovAudioInput.nameEnd = getString(R.string.K8778_MIC)
        } else if (channel.audioformat.input.value == "line") {
            binding.ovAudioInput.nameEnd = getString(R.string.K8779_LINE)
        } else {
            binding.ovAudioInput.nameEnd = channel.audioformat.input.value
        }

        // Each volume row is hidden when its value is null or empty, so a device that reports no
        // such volume shows no row for it.
        if (channel.audioformat.newoutvolume?.value.isNullOrEmpty()){
            binding.ovVolumeSpeaker.visibility = View.GONE
        } else {
            binding.ovVolumeSpeaker.visibility = View.VISIBLE
            binding.ovVolumeSpeaker.nameEnd = channel.audioformat.newoutvolume?.value
        }

        if (channel.audioformat.volume?.value.isNullOrEmpty()){
            binding.ovVolumeMic.visibility = View.GONE
        } else {
            binding.ovVolumeMic.visibility = View.VISIBLE
            binding.ovVolumeMic.nameEnd = channel.audioformat.volume?.value
        }

        if (channel.audioformat.alarmaudiovolume?.value.isNullOrEmpty()){
            binding.ovVolumeAlarmAudio.visibility = View.GONE
        } else {
            binding.ovVolumeAlarmAudio.visibility = View.VISIBLE
            binding.ovVolumeAlarmAudio.nameEnd = channel.audioformat.alarmaudiovolume?.value
        }
        // Only the exact string "true" turns the switch on; any other value, including null, turns
        // it off.
        if (channel.audioformat.noisereduce == "true")
            binding.ovNoiseReduction.switchStatus = true
        else {
            binding.ovNoiseReduction.switchStatus = false
        }

        binding.ovAudioChannel.nameEnd = channel.id
    }

    /**
     * 创建弹窗的选择列表视图
     */
    fun createCopyListView(
        title: String,
        list: List<String>,
        currentAttributeValue: String,
    ): View {
        // The binding is kept in `view` because showAdapterList writes the title and adapter into
        // it on every later popup.
        view = PopupCopyViewBinding.inflate(LayoutInflater.from(mContext), null, false)
        view?.popLayout?.setBackgroundColor(
            resources.getColor(R.color.public_cardview_bg)
        )
        view?.vTitleLine?.visibility = View.GONE
        // The bottom button is relabeled as cancel and only dismisses the popup.
        view?.btSave?.text = getString(R.string.pickerview_cancel)
        view?.rvMain?.apply {
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.VERTICAL//设置垂直方向
            setLayoutManager(layoutManager)
        }
        view?.btSave?.setOnClickListener {
            popupWindow.dismiss()
        }
        // Called after the layout manager is set, so the adapter is attached to a list that is
        // already configured.
        showAdapterList(title, list, currentAttributeValue)
        return view!!.root
    }

    override fun getBaseViewModel(): BaseDeviceViewModel {
        return viewModel
    }

    override fun getViewBinding() = DcActivityDeviceAudioConfigurationBinding.inflate(layoutInflater)

    /**
     * Offline, channel 1 is posted to the view model, which the channelNo observer shows in the
     * channel row, and loading is marked as failed.
     */
    override fun initData() {
        if (QvNetUtil.isNetworkConnected(mContext)) {
            channel.id = channelNo.toString()
        } else {
            viewModel.channelNo.postValue(1)
            viewModel.setLoadRet(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8772_AudioEncode))
        // The same extra key is passed on to DeviceAudioVolumeActivity.
        uId = getIntent().getStringExtra("intent_device_uid")
        val currentDevice = DeviceManager.getDevice(uId)
        isFishDevice = currentDevice.isFishDevice()

        channelNo = viewModel.firstChannel.channelNo
        if (isFishDevice) {
            channelNo = 1
        }
        // The channel row is hidden for IPC and fish devices, which are treated as single-view
        // here.
        deviceTypeForIPC = currentDevice.isIpcDevice || currentDevice.isFishDevice
            val userChannelList = viewModel.effectiveUserChannel
            channelNumList = mutableListOf()
            // Fish devices offer only "1"; other devices offer the number of each entry in
            // `effectiveUserChannel`, in that order.
            if (isFishDevice) {
                channelNumList.add("1")
            } else {
                for (i in userChannelList.indices) {
                    channelNumList.add(
                        userChannelList[i].channelNo.toString()
                    )
                }
            }

        binding.ovAudioChannel.visibility =
            if (deviceTypeForIPC) View.GONE else View.VISIBLE

        binding.run {
            val views = listOf(
                ovAudioCoding,
                ovAudioInput,
                ovVolumeSpeaker,
                ovVolumeSpeaker,
                ovVolumeMic,
                ovNoiseReduction,
                ovVolumeAlarmAudio,
            )

            // One handler serves all listed rows and branches on which view was tapped; the
            // channel row has its own listener below.
            setClickEvent(*views.toTypedArray()) {
                when (it) {
                    ovAudioCoding -> {
                        val encodeRangeList: MutableList<String> = mutableListOf()
                        if (channel.audioformat.encode.supported != null) {
                            val temp = channel.audioformat.encode.supported
                            val videoEncodeInfoList: MutableList<String> = temp.split(",").toMutableList()
                            encodeRangeList.add(
                                channel.audioformat.encode.supported.split(",").toMutableList()[0]
                            )
                        }

                        // Builds the popup options from the supported list, turning device values
                        // into labels. The row's name becomes the popup title and its shown value
                        // marks the current choice. When `supported` is null no popup opens.
                        var encodeInfoList2: MutableList<String>? = null
                        if (channel.audioformat.encode.supported != null) {
                            val temp = channel.audioformat.encode.supported
                            encodeInfoList2 = strToArray(temp).map {
                                when (it) {
                                    "g711" -> getString(R.string.K8776_711A)
                                    "g711u" -> getString(R.string.K8777_711U)
                                    else -> it
                                }
                            }.toMutableList()
                            showPopView(ovAudioCoding.getName(), ovAudioCoding.getNameEnd(), encodeInfoList2)
                        }
                    }

                    ovAudioInput -> {
                        val encodeRangeList: MutableList<String> = mutableListOf()
                        if (channel.audioformat.input.supported != null) {
                            val temp = channel.audioformat.input.supported
                            val audioIntputInfoList: MutableList<String> = temp.split(",").toMutableList()
                            encodeRangeList.add(
                                channel.audioformat.input.supported.split(",").toMutableList()[0]
                            )
                        }

                        // Same as the coding row, using the supported input sources and the mic
                        // and line labels.
                        var encodeInfoList2: MutableList<String>? = null
                        if (channel.audioformat.input.supported != null) {
                            val temp = channel.audioformat.input.supported
                            encodeInfoList2 = strToArray(temp).map {
                                when (it) {
                                    "mic" -> getString(R.string.K8778_MIC)
                                    "line" -> getString(R.string.K8779_LINE)
                                    else -> it
                                }
                            }.toMutableList()
                            showPopView(ovAudioInput.getName(), ovAudioInput.getNameEnd(), encodeInfoList2)
                        }
                    }

                    // Each volume row opens the volume screen with the whole channel serialized
                    // under "UserCard" and a type string naming which volume to edit. New values
                    // are shown only through the refetch in onResume after returning.
                    ovVolumeSpeaker -> {
                        if (!QvNetUtil.isNetworkConnected(mContext)) {
                            showMessage(R.string.key_network_unavailable)
                            return@setClickEvent
                        }
                        val intent = Intent(
                            mContext,
                            DeviceAudioVolumeActivity::class.java
                        )
                        intent.putExtra("UserCard", channel as Serializable)
                        intent.putExtra("intent_device_uid", uId)
                        intent.putExtra("type", "Volume_Speaker")
                        startActivity(intent)
                    }

                    ovVolumeMic -> {
                        if (!QvNetUtil.isNetworkConnected(mContext)) {
                            showMessage(R.string.key_network_unavailable)
                            return@setClickEvent
                        }
                        val intent = Intent(
                            mContext,
                            DeviceAudioVolumeActivity::class.java
                        )
                        intent.putExtra("UserCard", channel as Serializable)
                        intent.putExtra("intent_device_uid", uId)
                        intent.putExtra("type", "Volume_Mic")
                        startActivity(intent)
                    }

                    ovNoiseReduction -> {
                        if (!QvNetUtil.isNetworkConnected(mContext)) {
                            showMessage(R.string.key_network_unavailable)
                            return@setClickEvent
                        }
                        // Sends the opposite of the switch's current state, so an "on" switch
                        // sends "false". The switch itself is not flipped here and changes only
                        // when updateUI runs again.
                        channel.audioformat.noisereduce =
                            (!ovNoiseReduction.switchStatus!!).toString()
                        val audio = SetAudioCodecContent(
                            channel
                        )
                        uId?.let { viewModel.setAudioCodecInfo(it, audio) }
                    }

                    ovVolumeAlarmAudio -> {
                        if (!QvNetUtil.isNetworkConnected(mContext)) {
                            showMessage(R.string.key_network_unavailable)
                            return@setClickEvent
                        }
                        val intent = Intent(
                            mContext,
                            DeviceAudioVolumeActivity::class.java
                        )
                        intent.putExtra("UserCard", channel as Serializable)
                        intent.putExtra("intent_device_uid", uId)
                        intent.putExtra("type", "Volume_Alarm_Audio")
                        startActivity(intent)
                    }

                    else -> {}
                }
            }

            // Checks the network before opening the popup, unlike the coding and input rows, whose
            // check happens only when an item is picked.
            ovAudioChannel.setClickListener {
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return@setClickListener
                }
                showPopView(
                    ovAudioChannel.getName(),
                    ovAudioChannel.getNameEnd(),
                    channelNumList
                )
            }
        }
    }

    /**
     * Refetches on every resume, including on return from the volume screen, so `channel.id` must
     * then hold a numeric channel number.
     */
    override fun onResume() {
        super.onResume()
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            viewModel.channelNo.postValue(1)
            viewModel.setLoadRet(false)
        } else {
            uId?.let { viewModel.getAudioCodecInfo(it, channel.id.toInt()) }
        }
    }

    override fun startObserve(): KtxBaseViewModel =
        viewModel.apply {
            // Applies only entries whose encode value equals the view model's `currvalue`, and
            // nothing at all while `currvalue` is null. If several entries match, each one
            // overwrites `channel` and calls updateUI, so the last match is what stays shown.
            audioformatList.observe(this@DeviceAudioEncodeConfigurationActivity) {
                if (it != null) {
                    if (currvalue.value != null) {
                        for (audioEncode in it) {
                            if (audioEncode.audioformat.encode.value == currvalue.value) {
                                channel.audioformat = audioEncode.audioformat
                                channel.id = audioEncode.id
                                updateUI()
                            }
                        }
                    }
                }
            }

            // Replaces the local audio format and asks again for the current channel's codec info.
            audioformat.observe(this@DeviceAudioEncodeConfigurationActivity) {
                channel.audioformat = it
                uId?.let { it1 -> getAudioCodecInfo(it1, channel.id.toInt()) }
            }

            // Enables or disables the whole screen's controls according to whether the last load
            // succeeded.
            getSuccess.observe(this@DeviceAudioEncodeConfigurationActivity) {
                if (it) {
                    setClickable(binding)
                } else {
                    setNotClickable(binding)
                }
            }

            // Keeps the channel row's text in step with the view model, including the 1 posted on
            // the offline paths.
            this.channelNo.observe(this@DeviceAudioEncodeConfigurationActivity) {
                binding.ovAudioChannel.nameEnd = it.toString()
            }
        }
}
