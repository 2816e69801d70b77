/*
 * Routes callbacks from many unrelated sources through one class. Its behaviour is chosen by the
 * integer `type` set at construction and by the object kept in `target`. Ad-network listeners turn
 * each event into a SparseArray message and pass it to the listener, callback or mGMAd of the
 * wrapper in `target`. Camera, image-edit, altimeter and title-bar callbacks drive the activity in
 * `target`, and the task listeners release a CountDownLatch. Other roles keep their own state in
 * `target`: an RTSP-style header map, a 3x3 float matrix, an XML parser factory, a route set, the
 * shared memory cache of getInstance, or an MkvExtractor whose block and track fields the two
 * element handlers fill in over repeated calls.
 */
package app.ads.adapter

import app.cache.CryptoData

import tasks.CanceledListener
import tasks.FailureListener
import tasks.SuccessListener

import collect.EntryChecks

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.video.ColorInfo
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.camera.kit.height.AltimeterDefActivity
import com.valtaza.camera.kit.height.AltimeterStep
import com.valtaza.camera.kit.height.AltimeterStepListener
import com.valtaza.camera.kit.id.IdCameraActivity
import com.valtaza.imgedit.ImgEditActivity
import com.valtaza.imgocr.ImgOcrCropActivity
import com.valtaza.imgocr.ImgOcrTakePicActivity

import rtsp.HeaderNames

import gdt.AdErrorWrapper
import gdt.ExpressAdWrapper
import ad.gdt.AdCallbackHolder
import ad.gdt.InterstitialAdBridge
import gdt.NativeAdLoader
import gdt.NativeAdWrapper
import gdt.NativeMediaWrapper
import gdt.NativeVideoWrapper
import gdt.RewardVideoAdWrapper
import ads.nativead.InterstitialAdHolder

import mediation.GdtBannerAd
import mediation.GdtBannerLoader
import mediation.GdtFullVideoAd
import mediation.GdtNativeAd
import mediation.GdtVideoAd

import manifest.StreamingMediaParser

import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.concurrent.CountDownLatch

import okhttp3.Route

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import stark.common.apis.stk.AppSwitchApi
import stark.common.apis.stk.bean.AppSwitchBean
import stark.common.basic.device.DeviceCheckUtil
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.basic.utils.ProgressConvertUtil
import stark.common.core.appconfig.AppConfigManager
import stark.common.core.splash.ADBaseSplashActivity

import mkv.MkvExtractor
import mkv.MkvTrack
import mkv.VarintReader

import dispatch.TypedDispatcher
import splash.SplashAdProvider
import seekbar.OnSeekChangeListener
import seekbar.ProgressSeekBar
import titlebar.TitleBarClickListener
import logging.AdLog
import camera.events.CameraEventListener

class AdCallbackAdapter : CanceledListener, FailureListener, SuccessListener<Any?>, IReqRetCallback<Any?>,
    SplashAdProvider, OnSeekChangeListener, BitmapCallback, TitleBarClickListener, AltimeterStepListener,
    NativeADUnifiedListener, NativeADEventListener, NativeADMediaListener, UnifiedInterstitialMediaListener,
    UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, UnifiedBannerADListener,
    ADRewardListener, ParsingLoadable.Parser<SsManifest> {
    /**
     * Selects the branch taken by callbacks that switch on it, and the object the single-int
     * constructor puts in target. Going by the `when` branches below, 15 expects a NativeAdLoader,
     * 16 a NativeAdWrapper, 17 a NativeVideoWrapper, 18 an AdCallbackHolder, 19 an
     * InterstitialAdBridge, 20 a NativeMediaWrapper, 22 an InterstitialAdHolder and 23 a
     * GdtNativeAd. The else branches expect still other classes.
     */
    var type = 0

    /**
     * Role-specific state that each method casts without checking, so a mismatch between type and
     * target shows up as a ClassCastException at the first callback. onADClick, onADClose,
     * onADLoad, onADShow and onError do not switch on type and always cast it to
     * InterstitialAdHolder.
     */
    var target: Any? = null

    /**
     * Sets only the type and leaves target null. getInstance uses this form so it can install its
     * cache afterwards without running the type switch.
     */
    constructor(type: Int, unusedFlag: Boolean) {
        this.type = type
    }

    /**
     * Wraps an existing object. Ad wrappers, loaders and activities whose callbacks act on that
     * object use this form.
     */
    constructor(obj: Any?, type: Int) {
        this.type = type
        target = obj
    }

    /**
     * Creates the target a type needs: 9 a SparseArray, 12 a TypedDispatcher(3) that addHeader
     * uses as its header store, 27 an XmlPullParserFactory for parse, and 29 a LinkedHashSet for
     * removeRoute. Every other value, including 0, gets a CountDownLatch(1) that onCanceled,
     * commit or onSuccess releases.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> target = SparseArray<Any?>()
            12 -> target = TypedDispatcher(3)
            // Rewrapping the checked XmlPullParserException as a RuntimeException makes a missing
            // XML implementation fail here, at construction, rather than later in parse.
            27 -> try {
                target = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            29 -> target = LinkedHashSet<Any?>()
            else -> target = CountDownLatch(1)
        }
    }

    /**
     * Builds a type-14 3x3 matrix in row-major order, which getValues and invert read. Up to nine
     * values are copied. A shorter array leaves the rest at 0.0f, and a longer one throws
     * ArrayIndexOutOfBoundsException at index 9.
     */
    constructor(values: FloatArray) {
        type = 14
        target = FloatArray(9)
        for (i in values.indices) {
            (target as FloatArray)[i] = values[i]
        }
    }

    // Request headers with user agent, sequence number and optional session.
    constructor(userAgent: String?, sessionId: String?, cSeq: Int) : this(12) {
        // this(12) has already stored the TypedDispatcher that addHeader casts target to. A null
        // userAgent fails inside addHeader at its non-null assertion.
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        // Session is added only when a session id exists, so a request built without one carries
        // just User-Agent and CSeq, the latter as a decimal string such as "3".
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AdCallbackAdapter? = null

        @JvmStatic
        fun getInstance(): AdCallbackAdapter {
            if (instance == null) {
                synchronized(AdCallbackAdapter::class.java) {
                    if (instance == null) {
                        val adapter = AdCallbackAdapter(0, false)
                        // The cache gets an eighth of the heap limit. With a maxMemory of
                        // 268435456 bytes that is 33554432.
                        val maxSize = (Runtime.getRuntime().maxMemory() / 8L).toInt()
                        adapter.target = MemoryCache(maxSize)
                        // instance is assigned only after target holds the cache, so a thread that
                        // sees a non-null instance never sees it without its cache.
                        instance = adapter
                    }
                }
            }
            return instance!!
        }
    }

    private fun skipVideoLoaded(progress: Int) {}

    private fun skipVideoInit() {}

    private fun skipVideoLoading() {}

    private fun skipVideoReady() {}

    private fun skipVideoStart() {}

    private fun skipVideoPause() {}

    private fun skipVideoResume() {}

    private fun skipVideoCompleted() {}

    private fun skipVideoStop() {}

    private fun skipVideoClicked() {}

    private fun skipStatusChanged() {}

    private fun skipExposed() {}

    private fun skipAdError(error: AdError?) {}

    private fun skipNoAd(error: AdError?) {}

    private fun skipClicked() {}

    private fun skipClosed() {}

    private fun skipExposure() {}

    private fun skipLeftApplication() {}

    private fun skipVideoError(error: AdError?) {}

    private fun skipOpened() {}

    private fun skipRenderSuccess() {}

    private fun skipRenderFail() {}

    private fun skipVideoProgress(progress: Int) {}

    /**
     * Cancel, commit and onSuccess all count down the same latch. With a count of 1, the first of
     * them releases any waiter and later ones have no effect. The latch alone does not tell which
     * of the three happened. target must hold the CountDownLatch from the single-int constructor.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * A failure releases the latch just as success and cancel do.
     */
    override fun commit(e: Exception?) {
        (target as CountDownLatch).countDown()
    }

    override fun setExposureCorrectionCb(
        exposureCorrectionCb: ProgressSeekBar?,
        exposureProgress: Float, fromUser: Boolean
    ) {
        // Progress changes set from code are ignored, so only a drag by the user reaches the
        // camera.
        if (fromUser) {
            val activity = target as CameraActivity
            // The camera options supply the exposure range, so a drag has no effect until they are
            // available.
            if (activity.mCameraOptions != null) {
                // Maps the bar position, truncated to an Int, onto the camera's
                // exposure-correction range, using the bar's maximum progress as the scale.
                // exposureCorrectionCb must be non-null here because of the !! on it.
                val value = ProgressConvertUtil.progress2value(
                    exposureProgress.toInt(),
                    activity.mCameraOptions.getExposureCorrectionMinValue(),
                    activity.mCameraOptions.getExposureCorrectionMaxValue(),
                    exposureCorrectionCb!!.getMaxProgress().toInt()
                )
                (activity.mDataBinding as ActivityCkCameraBinding).cameraView.setExposureCorrection(value)
            }
        }
    }

    /**
     * Adds one header to the map inside the TypedDispatcher of a type-12 instance. The name is
     * trimmed and passed through HeaderNames.toStandardName, and the value is trimmed. EntryChecks
     * then validates both before they are stored. headerValue must be non-null, since it is
     * asserted with !!.
     */
    fun addHeader(headerName: String, headerValue: String?) {
        val name = HeaderNames.toStandardName(headerName.trim { it <= ' ' })
        val value = headerValue!!.trim { it <= ' ' }
        val headers = target as TypedDispatcher
        EntryChecks.checkEntryNotNull(name, value)
        @Suppress("UNCHECKED_CAST")
        val map = headers.target as MutableMap<String, MutableCollection<String>>
        // A repeated name appends to the same list rather than replacing it, so adding CSeq twice
        // keeps both values in insertion order.
        var collection = map[name]
        if (collection == null) {
            collection = ArrayList()
            map[name] = collection
        }
        collection.add(value)
    }

    /**
     * Parses raw "Name: value" lines. Each element must be a String or the cast throws, and a line
     * without a colon is silently skipped.
     */
    fun addHeaders(list: MutableList<*>) {
        for (i in list.indices) {
            val header = list[i] as String
            // The limit of 2 splits only at the first colon and consumes at most one whitespace
            // after it, so "Time: 12:30" yields "Time" and "12:30". The trim in addHeader removes
            // any further leading spaces.
            val split = header.split(Regex(":\\s?"), 2)
            if (split.size == 2) {
                addHeader(split[0], split[1])
            }
        }
    }

    /**
     * Delegates to the provider held in target. showSplashAd below delegates to the same object.
     */
    override fun isReady(): Boolean {
        return (target as SplashAdProvider).isReady()
    }

    /**
     * Handles one binary element of a Matroska stream for the MkvExtractor in target. Ids 161 and
     * 163 carry blocks and go through a state machine kept in extractor.blockState: 0 reads the
     * track number, 1 reads the lacing header and timecode, 2 writes samples. Because this state
     * lives in the extractor rather than in locals, steps already done are not redone on a later
     * call for the same block. Other ids store track or seek data or skip their content. Any
     * unlisted id throws a malformed-container ParserException.
     */
    @Throws(ParserException::class)
    fun onBinaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = target as MkvExtractor
        val tracks = extractor.tracks
        if (id == 161 || id == 163) {
            val state = extractor.blockState
            val scratch: ParsableByteArray = extractor.scratch
            // A new block starts with the track number, read as an unsigned varint of at most 8
            // bytes. Its byte length is kept because every size computed later subtracts it from
            // contentSize. scratch is emptied so that the indices used below count from the first
            // byte after the track number.
            if (state == 0) {
                val varintReader: VarintReader = extractor.varintReader
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                extractor.blockDurationUs = C.TIME_UNSET
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber)
            // A block whose track number is not in tracks is skipped whole: contentSize minus the
            // track-number bytes already read. The state then returns to 0 for the next block.
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            checkNotNull(track.output)
            // readScratch is called with running totals. Asking for 3 bytes makes scratch indices
            // 0 to 2 valid, and asking for 4 adds index 3. Indices 0 and 1 hold the relative
            // timecode, index 2 the flags and index 3 the lace count.
            if (extractor.blockState == 1) {
                extractor.readScratch(input, 3)
                // Bits 1 and 2 of the flags give the lacing kind: 0 none, 1 Xiph, 2 fixed size, 3
                // EBML. For example, flags 0x06 give (0x06 and 6) shr 1 = 3.
                val lacing = ((scratch.data as ByteArray)[2].toInt() and 6) shr 1
                // Without lacing, the block holds one sample that takes everything after the
                // 3-byte header. contentSize 100 with a 1-byte track number gives 100 - 1 - 3 =
                // 96.
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes: IntArray? = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The fourth header byte stores the lace count minus one, read unsigned. So
                    // 0x02 means 3 samples, and up to 256 samples are possible.
                    val sampleCount = ((scratch.data as ByteArray)[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes: IntArray? = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        // blockSampleSizes is reused across blocks and reallocated only when too
                        // small. It then grows to at least double its old length, so a run of
                        // growing counts does not reallocate every time.
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: sizes are sums of bytes until one is below 255
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            // Every lace except the last has its size coded in the header. The
                            // last size is not stored and is computed from what remains
                            // afterwards.
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    extractor.readScratch(input, next)
                                    // Each Xiph size is a run of bytes added together until a byte
                                    // below 255 ends it. Bytes 255 then 10 give 265, and
                                    // headerSize advances by one for each byte read.
                                    val byteValue = (scratch.data as ByteArray)[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                    val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        headerSize = next
                                        break
                                    }
                                    headerSize = next
                                }
                            }
                            // The last sample gets the remaining payload. Take contentSize 600, a
                            // 1-byte track number and three samples coded as 255,10 and 20.
                            // headerSize ends at 7 and totalSize at 285, leaving 600 - 1 - 7 - 285
                            // = 307.
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            // Lacing comes from two bits and 2 was handled by the outer branch, so
                            // 3 is the only value expected here.
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: first size is a varint, the rest are signed differences
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var readPosition = headerSize + 1
                                extractor.readScratch(input, readPosition)
                                // A zero first byte has no length-marker bit, so the varint width
                                // cannot be found and the block is rejected.
                                if ((scratch.data as ByteArray)[headerSize].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var maskIndex = 0
                                var endPosition: Int
                                var value: Long
                                while (true) {
                                    if (maskIndex >= 8) {
                                        value = 0L
                                        endPosition = readPosition
                                        break
                                    }
                                    // The position of the first set bit from the top gives the
                                    // width: maskIndex leading zeros mean maskIndex + 1 bytes. So
                                    // 0x40 means 2 bytes and 0x81 means 1 byte.
                                    val mask = 1 shl (7 - maskIndex)
                                    if (((scratch.data as ByteArray)[headerSize].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    endPosition = readPosition + maskIndex
                                    extractor.readScratch(input, endPosition)
                                    // The marker bit is cleared and the following bytes are
                                    // appended big-endian. For the first sample, bytes 0x40 0x64
                                    // give 0, then (0 shl 8) or 0x64 = 100.
                                    value = ((scratch.data as ByteArray)[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < endPosition) {
                                        value = (value shl 8) or ((scratch.data as ByteArray)[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // Later samples store a signed difference biased by 2^(7 *
                                        // maskIndex + 6) - 1. For a 1-byte code the bias is 63, so
                                        // 0xBF (value 63) means a difference of 0 and 0x81 means
                                        // -62.
                                        value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // A size or difference must fit in an Int before it is used. A
                                // larger value marks the header as corrupt.
                                if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                var size = value.toInt()
                                val currentSizes = extractor.blockSampleSizes
                                // A difference is applied to the previous sample's size. With a
                                // first size of 100 and a difference of 0, the second sample is
                                // also 100. totalSize collects these sizes for the last-sample
                                // calculation.
                                if (sampleIndex != 0) {
                                    size += currentSizes[sampleIndex - 1]
                                }
                                currentSizes[sampleIndex] = size
                                totalSize += size
                                sampleIndex++
                                headerSize = endPosition
                            }
                            // As with Xiph lacing, the final sample takes what remains after the
                            // track number, the header bytes consumed so far and the sizes already
                            // assigned.
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing
                        val payloadSize = contentSize - extractor.blockTrackNumberLength - 4
                        // Fixed lacing splits the payload after the 4 header bytes equally.
                        // contentSize 401 with a 1-byte track number and 3 samples gives 396 / 3 =
                        // 132 each. Integer division drops any remainder.
                        val count = extractor.blockSampleCount
                        Arrays.fill(sizes, 0, count, payloadSize / count)
                    }
                }
                val data = scratch.data as ByteArray
                // The relative timecode is a signed 16-bit value. data[0] is a signed byte, so
                // shifting it keeps the sign, while data[1] is masked to stay unsigned. For
                // example, 0xFF 0xF6 gives -10.
                val high = data[0].toInt() shl 8
                val relativeTimecode = (data[1].toInt() and 0xff) or high
                val clusterTimeUs = extractor.clusterTimecodeUs
                // The block time is the scaled relative timecode plus the cluster time set by
                // integer element 231 in onIntegerElement. A negative relative timecode therefore
                // places the block before its cluster start.
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimeUs
                // Samples are flagged as key frames when the track type is 2, or when the block id
                // is 163 and the top bit of the flags byte is set. All other blocks get flags 0.
                extractor.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else C.BUFFER_FLAG_KEY_FRAME
                // State 2 marks the header as parsed. Sample writing starts at index 0, and
                // blockSampleIndex records how far it has got.
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163, each sample is written and committed at once. The state then returns to
            // 0 so the next block reads a new header.
            if (id == 163) {
                while (true) {
                    val sampleIndex = extractor.blockSampleIndex
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break
                    }
                    val sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false)
                    // Laced samples share one block time, so each gets an offset of its index
                    // times the track's default duration, converted from ns to us. With 20000000
                    // ns, sample 2 lands 40000 us after blockTimeUs.
                    extractor.commitSample(
                        track,
                        extractor.blockTimeUs + extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                        extractor.blockFlags,
                        sampleSize,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161, samples are written but not committed here, and blockState stays at 2.
            // Each size slot is overwritten with the count writeSampleData returned, and the
            // method returns once every sample has been written.
            while (true) {
                val sampleIndex = extractor.blockSampleIndex
                if (sampleIndex >= extractor.blockSampleCount) {
                    return
                }
                val sizes = extractor.blockSampleSizes
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
        }
        when (id) {
            165 -> {
                // Content of id 165 is used only while a block is in state 2, and outside state 2
                // nothing is read or skipped. It is kept in blockAdditionalData only when
                // blockAdditionalId, set by integer element 238, is 4 and the block's track has
                // codec V_VP9. Otherwise it is skipped.
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber)
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        val additional: ParsableByteArray = extractor.blockAdditionalData
                        additional.reset(contentSize)
                        input.readFully(additional.data as ByteArray, 0, contentSize, false)
                        return
                    }
                    input.skipFully(contentSize)
                    return
                }
            }
            // The content goes to dolbyVisionConfigBytes only when the current track's
            // blockAddIdType, set by integer element 16871, is one of the two accepted values. For
            // any other type the content is skipped.
            16877 -> {
                extractor.checkInTrackEntry(id)
                val track: MkvTrack = extractor.currentTrack
                val addIdType = track.blockAddIdType
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            // Ids 16981, 25506 and 30322 each copy the whole content into a new array on the
            // current track: sampleStrippedBytes, codecPrivate or projectionData.
            // checkInTrackEntry runs before the read.
            16981 -> {
                extractor.checkInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            // Here the bytes are read before checkInTrackEntry runs. The track's cryptoData is
            // then built from them in AES-CTR mode.
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize, false)
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoData(C.CRYPTO_MODE_AES_CTR, 0, bytes, 0)
            }
            21419 -> {
                // Seek entry ID, right-aligned in a 4-byte buffer
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.createForMalformedContainer("Invalid seek entry ID size: $contentSize", null)
                }
                // The ID is right-aligned in a zeroed 4-byte buffer and read as an unsigned
                // big-endian int. A 2-byte ID 0x12 0x34 becomes 00 00 12 34, which is 4660. The
                // size check keeps the write offset 4 - contentSize inside the buffer.
                val seekIdBytes: ParsableByteArray = extractor.seekEntryIdBytes
                Arrays.fill(seekIdBytes.data as ByteArray, 0.toByte())
                input.readFully(seekIdBytes.data as ByteArray, 4 - contentSize, contentSize, false)
                seekIdBytes.setPosition(0)
                extractor.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.checkInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            30322 -> {
                extractor.checkInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                extractor.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Returns a copy of the nine matrix values, so a caller can change the result without altering
     * this matrix.
     */
    fun getValues(): FloatArray {
        val values = FloatArray(9)
        System.arraycopy(target as FloatArray, 0, values, 0, 9)
        return values
    }

    /**
     * Parses a manifest with a new pull parser from the shared factory of a type-27 instance. A
     * null encoding leaves detection to the parser. XML syntax errors are rethrown as a
     * malformed-manifest ParserException, while IOExceptions pass through unchanged.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): SsManifest {
        try {
            val parser: XmlPullParser = (target as XmlPullParserFactory).newPullParser()
            parser.setInput(inputStream, null)
            return StreamingMediaParser(uri.toString()).parse(parser) as SsManifest
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    /**
     * Applies one integer element to the MkvExtractor in target. Version and encoding ids throw a
     * ParserException on unsupported values. Track ids call checkInTrackEntry and cue ids call
     * checkInCues before they write to the current track or the cue lists. Unlisted ids are
     * ignored here, whereas onBinaryElement throws for them. Values stored in Int fields are
     * narrowed with toInt, which keeps only the low 32 bits.
     */
    @Throws(ParserException::class)
    fun onIntegerElement(id: Int, value: Long) {
        val extractor = target as MkvExtractor
        when (id) {
            // Only the setups accepted here pass: encoding order 0, scope 1, compression algorithm
            // 3, encryption algorithm 5, cipher mode 1, EBML read version 1, and doc type read
            // version 1 or 2. Any other value stops parsing.
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            136 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                extractor.checkInCues(id)
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }
            186 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            238 -> extractor.blockAdditionalId = value.toInt()
            // Only the first cluster position of each cue point is recorded. The flag stays set
            // until it is reset outside this method, so later positions for the same point are
            // ignored.
            241 -> if (!extractor.seenClusterPositionForCuePoint) {
                extractor.checkInCues(id)
                extractor.cueClusterPositions.add(value)
                extractor.seenClusterPositionForCuePoint = true
            }
            // Only the presence of this element matters; its value is not read.
            251 -> extractor.blockHasReferenceBlock = true
            16871 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }
            // Seek positions are stored as absolute offsets, so segmentContentPosition must be
            // known before this element arrives. A value of 1000 with the segment content at 52
            // gives 1052.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                extractor.checkInTrackEntry(id)
                // Maps stereo mode codes 0, 1, 3 and 15 to the track values 0, 2, 1 and 3. Any
                // other code leaves stereoMode as it was.
                when (mode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> extractor.discardPadding = value
            30321 -> {
                extractor.checkInTrackEntry(id)
                // Projection types 0 to 3 are copied unchanged. Any other value leaves
                // projectionType as it was.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> extractor.timecodeScale = value
            21945 -> {
                extractor.checkInTrackEntry(id)
                when (value.toInt()) {
                    // Range codes are swapped: 1 stores 2 and 2 stores 1. Any other code leaves
                    // colorRange unchanged.
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.checkInTrackEntry(id)
                // Transfer codes 1, 6 and 7 all store 3, 16 stores 6 and 18 stores 7. Every other
                // code maps to -1, which leaves colorTransfer unchanged.
                val colorTransfer = when (value.toInt()) {
                    1, 6, 7 -> 3
                    16 -> 6
                    18 -> 7
                    else -> -1
                }
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // hasColorInfo is set even when the primaries code is not recognised and
                // colorSpace stays unchanged.
                val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.checkInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    // Inverse of a scale-and-translate matrix.
    fun invert(): AdCallbackAdapter {
        // The matrix is copied through a new adapter, so the result starts as an independent array
        // and target is only read.
        val values = AdCallbackAdapter(getValues()).getValues()
        val scaleX = values[0]
        val scaleY = values[4]
        // Treats the matrix as pure scale plus translation. For scaleX 2 and translateX 10, the
        // inverse has scaleX 0.5 and translateX -5. Skew terms are set to 0 rather than inverted,
        // and a zero scale gives an infinite result.
        values[0] = 1.0f / scaleX
        values[1] = 0.0f
        val source = target as FloatArray
        values[2] = source[2] / scaleX * -1.0f
        values[3] = 0.0f
        values[4] = 1.0f / scaleY
        values[5] = source[5] / scaleY * -1.0f
        values[6] = 0.0f
        values[7] = 0.0f
        values[8] = 1.0f
        return AdCallbackAdapter(values)
    }

    /**
     * Sends click code 60004 to the listener of the holder's adWrapper. Every ad event in this
     * class is a SparseArray with its code under key -99999987 and Void::class.java or null under
     * -99999985. An event is dropped when the wrapper or its listener is null.
     */
    override fun onADClick() {
        AdLog.log("adn onADClick")
        val adWrapper = (target as InterstitialAdHolder).adWrapper
        if (adWrapper != null && adWrapper.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60004)
            array.put(-99999985, Void::class.java)
            adWrapper.listener.apply(array)
        }
    }

    /**
     * Types 16 and 23 pass the click to the wrapper's own notifier. Type 19 sends 60004 to the
     * interstitial bridge's holder. Any other type treats target as a GdtBannerAd and sends 1009
     * to mGMAd.
     */
    override fun onADClicked() {
        when (type) {
            16 -> {
                AdLog.log("onADClicked")
                (target as NativeAdWrapper).notifyClick()
            }
            19 -> {
                AdLog.log("onADClicked")
                val adWrapper = (target as InterstitialAdBridge).videoCallbackHolder
                if (adWrapper != null && adWrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60004)
                    array.put(-99999985, Void::class.java)
                    adWrapper.callback.apply(array)
                }
            }
            23 -> (target as GdtNativeAd).notifyOnClickAd()
            else -> {
                val bridge: MediationBaseAdBridge = target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    array.put(-99999987, 1009)
                    array.put(-99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Sends 60006 to the InterstitialAdHolder's adWrapper listener, with the same null checks as
     * onADClick.
     */
    override fun onADClose() {
        AdLog.log("adn onADClose")
        val adWrapper = (target as InterstitialAdHolder).adWrapper
        if (adWrapper != null && adWrapper.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60006)
            array.put(-99999985, Void::class.java)
            adWrapper.listener.apply(array)
        }
    }

    /**
     * Type 19 reports the close as 60006 to the bridge holder's callback. Other types send 1014 to
     * the banner's mGMAd.
     */
    override fun onADClosed() {
        when (type) {
            19 -> {
                AdLog.log("onADClose")
                val adWrapper = (target as InterstitialAdBridge).videoCallbackHolder
                if (adWrapper != null && adWrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60006)
                    array.put(-99999985, Void::class.java)
                    adWrapper.callback.apply(array)
                }
            }
            else -> {
                val bridge: MediationBaseAdBridge = target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    array.put(-99999987, 1014)
                    array.put(-99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    override fun onADError(e1: AdError?) {}

    override fun onADExpose() {}

    /**
     * Type 16 sends 60009 to the native wrapper's listener. Every other type treats target as a
     * GdtNativeAd and calls notifyOnShowAd.
     */
    override fun onADExposed() {
        when (type) {
            16 -> {
                AdLog.log("onADExposed")
                val wrapper = target as NativeAdWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60009)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            else -> (target as GdtNativeAd).notifyOnShowAd()
        }
    }

    /**
     * Type 19 sends 60009 to the interstitial holder. Other types send 1008 to the banner's mGMAd.
     */
    override fun onADExposure() {
        when (type) {
            19 -> {
                AdLog.log("onADExposure")
                val adWrapper = (target as InterstitialAdBridge).videoCallbackHolder
                if (adWrapper != null && adWrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60009)
                    array.put(-99999985, Void::class.java)
                    adWrapper.callback.apply(array)
                }
            }
            else -> {
                val bridge: MediationBaseAdBridge = target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    array.put(-99999987, 1008)
                    array.put(-99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Nothing is reported for type 19. Other types send 1016 to the banner's mGMAd.
     */
    override fun onADLeftApplication() {
        when (type) {
            19 -> {}
            else -> {
                val bridge: MediationBaseAdBridge = target as GdtBannerAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    array.put(-99999987, 1016)
                    array.put(-99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    /**
     * Reports a loaded reward video with code 60000 and the wrapper under key 50005. The wrapper
     * is created on the first report and then reused, so onADLoad and onVideoCached hand the
     * callback the same RewardVideoAdWrapper. Without a callback, nothing is created.
     */
    override fun onADLoad() {
        AdLog.log("adn onADLoad")
        val loader = target as InterstitialAdHolder
        if (loader.callback != null) {
            if (loader.adWrapper == null) {
                val rewardVideoAD: RewardVideoAD? = loader.ad
                val wrapper = RewardVideoAdWrapper()
                wrapper.ad = rewardVideoAD
                loader.adWrapper = wrapper
            }
            val array = SparseArray<Any?>()
            array.put(-99999987, 60000)
            array.put(-99999985, null)
            array.put(50005, loader.adWrapper)
            loader.callback.apply(array)
        }
    }

    /**
     * Only the first ad of a non-empty list is wrapped and sent with code 60000. A null or empty
     * list produces no callback at all, neither success nor error.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        AdLog.log(
            StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                .append(if (list != null) list.size else 0).toString()
        )
        val loader = target as NativeAdLoader
        if (loader.callback != null && list != null && list.size > 0) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60000)
            array.put(-99999985, null)
            val data: NativeUnifiedADData = list[0]
            // The wrapper starts as not released and gets, as its mediaHandler, a TypedDispatcher
            // built with itself and 17 before it is handed out.
            val wrapper = NativeAdWrapper()
            wrapper.released = false
            wrapper.mediaHandler = TypedDispatcher(wrapper, 17)
            wrapper.adData = data
            array.put(50005, wrapper)
            loader.callback.apply(array)
        }
    }

    override fun onADOpened() {}

    /**
     * For type 19, as in onADLoad, the AdCallbackHolder for the interstitial is created once and
     * sent with code 60008 under key 50005.
     */
    override fun onADReceive() {
        when (type) {
            19 -> {
                AdLog.log("adn onADReceive")
                val loader = target as InterstitialAdBridge
                if (loader.callback != null) {
                    if (loader.videoCallbackHolder == null) {
                        val interstitialAD: UnifiedInterstitialAD? = loader.interstitialAD
                        val wrapper = AdCallbackHolder()
                        wrapper.ad = interstitialAD
                        loader.videoCallbackHolder = wrapper
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, loader.videoCallbackHolder)
                    loader.callback.apply(array)
                }
            }
            else -> {
                val ad = target as GdtBannerAd
                // callbackHandled makes a banner report its result only once. Whichever of
                // onADReceive or onNoAD runs first marks it, and the other then does nothing.
                if (!ad.callbackHandled) {
                    ad.callbackHandled = true
                    val bannerView: UnifiedBannerView? = ad.bannerView
                    val loader: GdtBannerLoader = ad.loader
                    if (bannerView != null) {
                        // The price is read only when a banner view exists. Client bidding records
                        // the eCPM, with zero or negative values stored as 0.0, while
                        // multi-bidding records the eCPM level. Success is reported even when
                        // bannerView is null.
                        if (loader.adLoader.isClientBidding()) {
                            val ecpm = ad.bannerView.getECPM()
                            ad.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (loader.adLoader.isMultiBidding()) {
                            ad.setCpmLevel(ad.bannerView.getECPMLevel())
                        }
                    }
                    loader.adLoader.notifyAdSuccess(ad, ad.mGMAd)
                }
            }
        }
    }

    /**
     * Sends 60002 to the holder's adWrapper listener when the ad is shown.
     */
    override fun onADShow() {
        AdLog.log("adn onADShow")
        val adWrapper = (target as InterstitialAdHolder).adWrapper
        if (adWrapper != null && adWrapper.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60002)
            array.put(-99999985, Void::class.java)
            adWrapper.listener.apply(array)
        }
    }

    override fun onADStatusChanged() {}

    /**
     * Type 8 replaces the ID-camera preview with the captured bitmap, keeps it in mCurBmp and
     * swaps the take controls for the confirm controls. Any other type opens the OCR crop screen
     * from the activity of the CameraEventListener in target.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        when (type) {
            8 -> {
                val activity = target as IdCameraActivity
                activity.mDataBinding.cameraView.setVisibility(View.GONE)
                activity.mDataBinding.ivResult.setVisibility(View.VISIBLE)
                activity.mDataBinding.ivMask.setVisibility(View.INVISIBLE)
                activity.mDataBinding.ivResult.setImageBitmap(bitmap)
                activity.mCurBmp = bitmap
                activity.mDataBinding.layoutTake.setVisibility(View.GONE)
                activity.mDataBinding.layoutConfirm.setVisibility(View.VISIBLE)
            }
            else -> ImgOcrCropActivity.start((target as CameraEventListener).activity as ImgOcrTakePicActivity, bitmap)
        }
    }

    /**
     * Sends 60001 with the error wrapped in an AdErrorWrapper under key 50006. The wrapper is
     * built even when e1 is null.
     */
    override fun onError(e1: AdError?) {
        AdLog.log("adnOnError adError = $e1")
        val loader = target as InterstitialAdHolder
        if (loader.callback != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60001)
            array.put(-99999985, null)
            array.put(50006, AdErrorWrapper(e1))
            loader.callback.apply(array)
        }
    }

    override fun onLeftClick(view: View?) {
        (target as ImgEditActivity).onBackPressed()
    }

    /**
     * Type 15 passes the error to NativeAdLoader.notifyError, and type 19 sends 60001 with the
     * wrapped error. Other types report a banner failure.
     */
    override fun onNoAD(e1: AdError?) {
        when (type) {
            15 -> {
                AdLog.log("onNoAD adError = $e1")
                NativeAdLoader.notifyError(target as NativeAdLoader, e1)
            }
            19 -> {
                AdLog.log("adnOnError adError = $e1")
                val loader = target as InterstitialAdBridge
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(e1))
                    loader.callback.apply(array)
                }
            }
            else -> {
                val ad = target as GdtBannerAd
                if (!ad.callbackHandled) {
                    ad.callbackHandled = true
                    // A null error still produces a failure, with code -1 and a fixed fallback
                    // message.
                    ad.loader.adLoader.notifyAdFailed(
                        if (e1 != null) e1.getErrorCode() else -1,
                        if (e1 != null) e1.getErrorMsg() else "\u4f4d\u7f6e\u9519\u8bef"
                    )
                }
            }
        }
    }

    override fun onRenderFail() {}

    override fun onRenderSuccess() {}

    /**
     * Resolves a pay switch and passes a Boolean to the IReqRetCallback in target, with isSuccess
     * and msg unchanged. A fresh bean is cached as JSON and gives true when its value is non-zero.
     * Without a bean, the cached JSON decides in the same way, and with neither the result
     * defaults to true. So a value of 0 gives false, while no bean and no cache give true.
     */
    override fun onResult(isSuccess: Boolean, msg: String?, data: Any?) {
        val bean = data as AppSwitchBean?
        val key = AppSwitchApi.getCacheKey("getPaySwitch")
        var enabled = false
        var result = true
        if (bean != null) {
            SPStaticUtils.put(key, GsonUtils.toJson(bean))
            if (bean.value != 0) {
                enabled = true
            }
            result = enabled
        } else {
            val cached = SPStaticUtils.getString(key)
            if (!TextUtils.isEmpty(cached)) {
                if (GsonUtils.fromJson(cached, AppSwitchBean::class.java).value != 0) {
                    enabled = true
                }
                result = enabled
            }
        }
        // target may be null in this role. The result is then computed and cached but not
        // delivered.
        @Suppress("UNCHECKED_CAST")
        val callback = target as IReqRetCallback<Boolean>?
        if (callback != null) {
            callback.onResult(isSuccess, msg, result)
        }
    }

    /**
     * Type 22 sends 60007 with the reward map under key 50010 to the holder's listener. Other
     * types treat target as a GdtFullVideoAd and send 1018 to mGMAd, with true under 8017 and the
     * reward amount and name under 8018 and 8019.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        when (type) {
            22 -> {
                AdLog.log("adn onReward map = " + map)
                val adWrapper = (target as InterstitialAdHolder).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60007)
                    array.put(-99999985, Void::class.java)
                    array.put(50010, map)
                    adWrapper.listener.apply(array)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
                val bridge: MediationBaseAdBridge = target as GdtFullVideoAd
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    array.put(-99999987, 1018)
                    array.put(-99999985, Void::class.java)
                    array.put(8017, true)
                    array.put(8018, bridge.getRewardAmount())
                    array.put(8019, bridge.getRewardName())
                    bridge.mGMAd.apply(array)
                }
            }
        }
    }

    override fun onRightClick(view: View?) {
        (target as ImgEditActivity).save()
    }

    /**
     * Success releases the same latch as cancel and failure.
     */
    override fun onSuccess(o: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onTitleClick(view: View?) {}

    /**
     * Reports a cached video with 60003. Type 19 uses the bridge's AdCallbackHolder. Every other
     * type uses the holder's RewardVideoAdWrapper, created here if onADLoad has not already
     * created it.
     */
    override fun onVideoCached() {
        when (type) {
            19 -> {
                AdLog.log("adn onVideoCached")
                val loader = target as InterstitialAdBridge
                if (loader.callback != null) {
                    if (loader.videoCallbackHolder == null) {
                        val interstitialAD: UnifiedInterstitialAD? = loader.interstitialAD
                        val wrapper = AdCallbackHolder()
                        wrapper.ad = interstitialAD
                        loader.videoCallbackHolder = wrapper
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, loader.videoCallbackHolder)
                    loader.callback.apply(array)
                }
            }
            else -> {
                AdLog.log("adn onVideoCached")
                val loader = target as InterstitialAdHolder
                if (loader.callback != null) {
                    if (loader.adWrapper == null) {
                        val rewardVideoAD: RewardVideoAD? = loader.ad
                        val wrapper = RewardVideoAdWrapper()
                        wrapper.ad = rewardVideoAD
                        loader.adWrapper = wrapper
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, loader.adWrapper)
                    loader.callback.apply(array)
                }
            }
        }
    }

    /**
     * Types 17 and 20 pass the click to the video or media wrapper. Other types only log it under
     * the GdtVideoAd tag.
     */
    override fun onVideoClicked() {
        when (type) {
            17 -> {
                AdLog.log("onVideoCompleted")
                (target as NativeVideoWrapper).notifyClick()
            }
            20 -> {
                AdLog.log("onVideoCompleted")
                (target as NativeMediaWrapper).notifyClick()
            }
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoClicked")
        }
    }

    /**
     * Type 18 sends 60005 to the AdCallbackHolder's callback. Other types send 60005 to the
     * InterstitialAdHolder's adWrapper listener.
     */
    override fun onVideoComplete() {
        when (type) {
            18 -> {
                AdLog.log("onVideoComplete")
                val wrapper = target as AdCallbackHolder
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60005)
                    array.put(-99999985, Void::class.java)
                    wrapper.callback.apply(array)
                }
            }
            else -> {
                AdLog.log("adn onVideoComplete")
                val adWrapper = (target as InterstitialAdHolder).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60005)
                    array.put(-99999985, Void::class.java)
                    adWrapper.listener.apply(array)
                }
            }
        }
    }

    /**
     * Types 17 and 20 send 60005 to their wrapper's listener. Other types do nothing.
     */
    override fun onVideoCompleted() {
        when (type) {
            17 -> {
                AdLog.log("onVideoCompleted")
                val wrapper = target as NativeVideoWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60005)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            20 -> {
                AdLog.log("onVideoCompleted")
                val wrapper = target as NativeMediaWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60005)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            else -> {}
        }
    }

    /**
     * Express ads report a video error as 60010, with the wrapped error under 50006, to the
     * ExpressAdWrapper's listener.
     */
    override fun onVideoError(view: NativeExpressADView?, e1: AdError?) {
        AdLog.log("onVideoError nativeExpressADView = $view adError = $e1")
        val wrapper = target as ExpressAdWrapper
        if (wrapper.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60010)
            array.put(-99999985, Void::class.java)
            array.put(50006, AdErrorWrapper(e1))
            wrapper.listener.apply(array)
        }
    }

    /**
     * Types 17, 18 and 20 ignore this event, and other types log it under the GdtVideoAd tag.
     * onVideoLoading, onVideoReady, onVideoStop and onVideoLoaded follow the same pattern, each
     * with its own set of ignored types.
     */
    override fun onVideoInit() {
        when (type) {
            17, 18, 20 -> {}
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoInit: ")
        }
    }

    override fun onVideoLoaded(i: Int) {
        when (type) {
            17, 20 -> {}
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoLoaded: ")
        }
    }

    override fun onVideoLoading() {
        when (type) {
            17, 18, 20 -> {}
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoLoading: ")
        }
    }

    override fun onVideoPageClose() {}

    override fun onVideoPageOpen() {}

    /**
     * Types 17 and 20 report playback with fixed codes: start 60018, pause 60019, resume 60020.
     * Type 18 ignores these events.
     */
    override fun onVideoPause() {
        when (type) {
            17 -> {
                AdLog.log("onVideoPause")
                val wrapper = target as NativeVideoWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60019)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            18 -> {}
            20 -> {
                AdLog.log("onVideoPause")
                val wrapper = target as NativeMediaWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60019)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            else -> {}
        }
    }

    override fun onVideoReady() {
        when (type) {
            17, 20 -> {}
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoReady")
        }
    }

    override fun onVideoResume() {
        when (type) {
            17 -> {
                AdLog.log("onVideoResume")
                val wrapper = target as NativeVideoWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60020)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            20 -> {
                AdLog.log("onVideoResume")
                val wrapper = target as NativeMediaWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60020)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            else -> {}
        }
    }

    /**
     * Start is the only one of the three playback events that other types log under the GdtVideoAd
     * tag.
     */
    override fun onVideoStart() {
        when (type) {
            17 -> {
                AdLog.log("onVideoStart")
                val wrapper = target as NativeVideoWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60018)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            18 -> {}
            20 -> {
                AdLog.log("onVideoStart")
                val wrapper = target as NativeMediaWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60018)
                    array.put(-99999985, Void::class.java)
                    wrapper.listener.apply(array)
                }
            }
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoStart")
        }
    }

    override fun onVideoStop() {
        when (type) {
            17, 20 -> {}
            else -> MediationApiLog.i((target as GdtVideoAd).tag, "onVideoStop")
        }
    }

    /**
     * Shows the splash only when three checks pass: the config does not hide ads for this
     * activity, ads are enabled, and the device passes isRealUserDevice. The provider in target
     * then takes over. In every other case mixAd.onFinish() runs at once in place of the ad, so
     * mixAd must be non-null on that path.
     */
    override fun showSplashAd(
        activity: ADBaseSplashActivity?,
        container: FrameLayout?,
        codeId: String?,
        mixAd: TypedDispatcher?
    ) {
        val config = AppConfigManager.getInstance()
        if (!config.shouldHideAd(activity) && config.isAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            (target as SplashAdProvider).showSplashAd(activity, container, codeId, mixAd)
            return
        }
        mixAd!!.onFinish()
    }

    /**
     * Shows a separate image for GROUND, BOTTOM and TOP. Any other step leaves the current image.
     */
    override fun setAltimeterStep(altimeterStep: AltimeterStep) {
        val ground = AltimeterStep.GROUND
        val activity = target as AltimeterDefActivity
        if (altimeterStep == ground) {
            activity.mDataBinding.ivStep.setImageResource(2131231282)
            return
        }
        if (altimeterStep == AltimeterStep.BOTTOM) {
            activity.mDataBinding.ivStep.setImageResource(2131231280)
            return
        }
        if (altimeterStep == AltimeterStep.TOP) {
            activity.mDataBinding.ivStep.setImageResource(2131231281)
        }
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {}

    override fun onVideoPageOpen(view: NativeExpressADView?) {}

    /**
     * Types 17 and 20 send 60010 with the wrapped error to their wrapper's listener, and type 18
     * sends it to the AdCallbackHolder's callback. Other types ignore the error.
     */
    override fun onVideoError(e1: AdError?) {
        when (type) {
            17 -> {
                AdLog.log("onVideoError adError = $e1")
                val wrapper = target as NativeVideoWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(e1))
                    wrapper.listener.apply(array)
                }
            }
            18 -> {
                AdLog.log("onVideoError adError = $e1")
                val wrapper = target as AdCallbackHolder
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(e1))
                    wrapper.callback.apply(array)
                }
            }
            20 -> {
                AdLog.log("onVideoError adError = $e1")
                val wrapper = target as NativeMediaWrapper
                if (wrapper.listener != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(e1))
                    wrapper.listener.apply(array)
                }
            }
            else -> {}
        }
    }

    override fun onVideoInit(view: NativeExpressADView?) {}

    override fun onVideoLoading(view: NativeExpressADView?) {}

    override fun onVideoReady(duration: Long) {}

    override fun onVideoReady(view: NativeExpressADView?, duration: Long) {}

    override fun onVideoCached(view: NativeExpressADView?) {}

    override fun onVideoPause(view: NativeExpressADView?) {}

    /**
     * Express video completion sends 60005 to the ExpressAdWrapper's listener.
     */
    override fun onVideoComplete(view: NativeExpressADView?) {
        AdLog.log("onVideoComplete nativeExpressADView = $view")
        val wrapper = target as ExpressAdWrapper
        if (wrapper.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60005)
            array.put(-99999985, Void::class.java)
            wrapper.listener.apply(array)
        }
    }

    override fun onVideoStart(view: NativeExpressADView?) {}
}
