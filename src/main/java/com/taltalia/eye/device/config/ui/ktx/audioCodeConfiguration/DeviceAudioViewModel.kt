/*
 * Loads and saves one device channel's audio codec settings and passes them to a screen through
 * LiveData. getAudioCodecInfo fetches the settings from the repository in a coroutine and turns
 * the response into one SetAudioCodecContent.Channel per encode entry. It publishes those entries
 * in audioformatList and the outcome in getSuccess and loadRet. setAudioCodecInfo copies an edited
 * entry into a SetAudioCodecInfoContent request and, when the result is zero, posts the saved
 * format to audioformat. retry depends on channelNo having been set by an earlier fetch.
 * setClickable and setNotClickable switch the six setting rows of the bound layout between enabled
 * and greyed-out states.
 */
package com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration

import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.R as publicR
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAudioConfigurationBinding
import com.taltalia.eye.device.config.ui.ktx.videoConfiguration.model.DeviceAudioRepository
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecContent
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp

class DeviceAudioViewModel(
    private val repository: DeviceAudioRepository
) : BaseDeviceViewModel(),
    DeviceAudioVContract {
    /**
     * Posted true after a valid response and false after a failure whose code is not -10007; a
     * -10007 failure posts nothing here.
     */
    val getSuccess = MutableLiveData<Boolean>()
    /**
     * Holds one entry per encode item of the fetched channel, each carrying its own encode, input,
     * volume, output-volume, alarm-volume and noise-reduce values.
     */
    val audioformatList = MutableLiveData<List<SetAudioCodecContent.Channel>>()
    /**
     * Receives the submitted audio format only after the device accepts a save with result code
     * zero.
     */
    val audioformat = MutableLiveData<SetAudioCodecContent.Audioformat>()
    /**
     * Remembers the channel of the last fetch so that retry can repeat it.
     */
    var channelNo = MutableLiveData<Int>()
    var currvalue = MutableLiveData<String>()
    /**
     * The fetch and the parsing run inside launch, so every result reaches observers through
     * postValue.
     */
    override fun getAudioCodecInfo(uId: String, channel: Int) {
        channelNo.postValue(channel)
        launch {
            val baseResult = repository.getAudioCodecInfo(uid, channel)
            // Accepts the response only when the call succeeded, the result and body are present,
            // and body.error is zero.
            if (baseResult.retSuccess() && baseResult.result != null && (baseResult.result as DeviceAudioCodecInfoResp).body != null && (baseResult.result as DeviceAudioCodecInfoResp).body.error == 0) {
                loadRet = true
                getSuccess.postValue(true)
                val encodeList = (baseResult.result as DeviceAudioCodecInfoResp).body.content.channel.audioformat.encode
                val audioformat =
                    (baseResult.result as DeviceAudioCodecInfoResp).body.content.channel.audioformat
                var i = 0
                val audioformatInfoRespList = ArrayList<SetAudioCodecContent.Channel>()
                // Exposes the current value of the first encode entry as the screen's current
                // codec choice.
                currvalue.postValue(encodeList?.get(0)?.currvalue)
                // One channel entry per encode item, matched by index with the other format lists
                if (encodeList != null) for (_encode in encodeList) {
                    val c = SetAudioCodecContent.Channel()
                    c.id = channel.toString()

                    val audioformatRep = SetAudioCodecContent.Audioformat()
                    val encode = SetAudioCodecContent.Encode()
                    encode.currvalue = _encode.currvalue
                    encode.supported = _encode.supported
                    encode.value = _encode.value
                    val input = SetAudioCodecContent.Input()
                    // Index i pairs the current encode entry with the entry at the same position
                    // in each other format list, and a missing list leaves these fields null.
                    input.value = audioformat?.input?.get(i)?.value
                    input.supported = audioformat?.input?.get(i)?.supported
                    val newoutvolume = SetAudioCodecContent.Newoutvolume()
                    newoutvolume.value = audioformat?.newoutvolume?.get(i)?.value
                    newoutvolume.range = audioformat?.newoutvolume?.get(i)?.range
                    val volume = SetAudioCodecContent.Volume()
                    volume.value = audioformat?.volume?.get(i)?.value
                    volume.range = audioformat?.volume?.get(i)?.range
                    val alarmaudiovolume = SetAudioCodecContent.AlarmAudioVolume()
                    alarmaudiovolume.value = audioformat?.alarmaudiovolume?.get(i)?.value
                    alarmaudiovolume.range = audioformat?.alarmaudiovolume?.get(i)?.range

                    // The noise-reduce entry is reused as it came from the response instead of
                    // being copied field by field.
                    val noisereduce = audioformat?.noisereduce?.get(i)
                    audioformatRep.encode = encode
                    audioformatRep.input = input
                    audioformatRep.volume = volume
                    audioformatRep.alarmaudiovolume = alarmaudiovolume
                    audioformatRep.newoutvolume = newoutvolume
                    audioformatRep.noisereduce = noisereduce
                    c.audioformat = audioformatRep
                    i++
                    audioformatInfoRespList.add(c)
                    // Reposts the same growing list after each addition, so the last post carries
                    // every entry; for example, two encode entries yield two channels, both with
                    // id equal to the channel number as text.
                    audioformatList.postValue(audioformatInfoRespList)
                }
            } else {
                // Code -10007 counts as a failure whether it comes from the call itself or from
                // body.error.
                if (baseResult.code == -10007 || (baseResult.result != null
                            && (baseResult.result as DeviceAudioCodecInfoResp).body != null
                            && (baseResult.result as DeviceAudioCodecInfoResp).body.error == -10007
                    )) {
                    // For -10007, only loadRet is cleared and getSuccess stays unchanged.
                    loadRet = false
                } else {
                    // For any other failure, the screen is told to show the error, but loadRet
                    // stays true.
                    getSuccess.postValue(false)
                    loadRet = true
                }
            }
        }
    }

    override fun retry() {
        // Does nothing if no channel has been recorded yet.
        channelNo.value?.let { getAudioCodecInfo(uid, it) }
    }

    /**
     * Builds a fresh request tree, filling every nested object first so that the chained
     * assignments below cannot meet a null parent.
     */
    override fun setAudioCodecInfo(uId: String, setAudioCodecContent: SetAudioCodecContent) {
        launch {
            val audioCodecInfoContent = SetAudioCodecInfoContent()

            val channel = SetAudioCodecInfoContent.Channel()
            val audioformat = SetAudioCodecInfoContent.Audioformat()
            val encode = SetAudioCodecInfoContent.Encode()
            val input = SetAudioCodecInfoContent.Input()
            val volume = SetAudioCodecInfoContent.Volume()
            val newoutvolume = SetAudioCodecInfoContent.Newoutvolume()
            val alarmaudiovolume = SetAudioCodecInfoContent.AlarmAudioVolume()
            audioformat.volume = volume
            audioformat.encode = encode
            audioformat.input = input
            audioformat.newoutvolume = newoutvolume
            audioformat.alarmaudiovolume = alarmaudiovolume
            channel.audioformat = audioformat

            audioCodecInfoContent.channel = channel

            audioCodecInfoContent.channel.id = setAudioCodecContent.channel.id
            // The request's encode value takes the selected currvalue, not the list of supported
            // values.
            audioCodecInfoContent.channel.audioformat.encode.value =
                setAudioCodecContent.channel.audioformat.encode.currvalue
            audioCodecInfoContent.channel.audioformat.input.value =
                setAudioCodecContent.channel.audioformat.input.value
            audioCodecInfoContent.channel.audioformat.volume.value =
                setAudioCodecContent.channel.audioformat.volume.value
            audioCodecInfoContent.channel.audioformat.alarmaudiovolume.value =
                setAudioCodecContent.channel.audioformat.alarmaudiovolume.value
            audioCodecInfoContent.channel.audioformat.newoutvolume.value =
                setAudioCodecContent.channel.audioformat.newoutvolume.value
            // Only plain values and the noise-reduce object are sent, and the ranges and supported
            // lists stay behind.
            audioCodecInfoContent.channel.audioformat.noisereduce =
                setAudioCodecContent.channel.audioformat.noisereduce

            val requestCode = repository.setAudioCodecInfo(uid, audioCodecInfoContent)
            // Any nonzero result leaves audioformat unchanged, so observers see no saved state.
            if (requestCode == 0) {
                this@DeviceAudioViewModel.audioformat.postValue(setAudioCodecContent.channel.audioformat)
            }
        }
    }

    /**
     * Enables all six setting rows and gives their labels the normal text colour.
     */
    fun setClickable(binding: DcActivityDeviceAudioConfigurationBinding) {
        binding.ovAudioInput.setClickable(true)
        binding.ovAudioCoding.setClickable(true)
        binding.ovVolumeMic.setClickable(true)
        binding.ovNoiseReduction.setClickable(true)
        binding.ovVolumeSpeaker.setClickable(true)
        binding.ovVolumeAlarmAudio.setClickable(true)

        binding.ovAudioInput.setNameColor(publicR.color.public_text)
        binding.ovAudioCoding.setNameColor(publicR.color.public_text)
        binding.ovVolumeMic.setNameColor(publicR.color.public_text)
        binding.ovNoiseReduction.setNameColor(publicR.color.public_text)
        binding.ovVolumeSpeaker.setNameColor(publicR.color.public_text)
        binding.ovVolumeAlarmAudio.setNameColor(publicR.color.public_text)
    }

    fun setNotClickable(binding: DcActivityDeviceAudioConfigurationBinding) {
        binding.ovAudioInput.setClickable(false)
        binding.ovAudioCoding.setClickable(false)
        binding.ovVolumeMic.setClickable(false)
        binding.ovNoiseReduction.setClickable(false)
        binding.ovVolumeSpeaker.setClickable(false)
        binding.ovVolumeAlarmAudio.setClickable(false)

        binding.ovAudioInput.setNameColor(publicR.color.gray_little)
        binding.ovAudioCoding.setNameColor(publicR.color.gray_little)
        binding.ovVolumeMic.setNameColor(publicR.color.gray_little)
        binding.ovNoiseReduction.setNameColor(publicR.color.gray_little)
        binding.ovVolumeSpeaker.setNameColor(publicR.color.gray_little)
        binding.ovVolumeAlarmAudio.setNameColor(publicR.color.gray_little)

        // Disabled rows also lose their end text, so stale values are not shown.
        binding.ovAudioInput.setNameEnd("")
        binding.ovAudioCoding.setNameEnd("")
        binding.ovVolumeMic.setNameEnd("")
        binding.ovNoiseReduction.setNameEnd("")
        binding.ovVolumeSpeaker.setNameEnd("")
        binding.ovVolumeAlarmAudio.setNameEnd("")

        // The noise-reduction switch is forced off before being made unclickable again.
        binding.ovNoiseReduction.setSwitchStatus(false)
        binding.ovNoiseReduction.setClickable(false)
    }
}
