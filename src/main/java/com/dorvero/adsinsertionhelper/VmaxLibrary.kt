/*
 * Watches an ExoPlayer's timeline for ad-break markers, either HLS playlist tags or SCTE-35 events
 * in DASH periods, and turns them into cue-out, continuation and cue-in notifications. On each
 * timeline change the nested TimelineListener either matches DASH event streams against the
 * playhead's wall-clock time or scans the HLS media playlist backwards, picks at most one tag and
 * hands it to processTag. processTag parses the tag's attributes, decodes base64 SCTE-35 splice
 * commands, posts numbered event runnables to the main looper and arms TimerTasks that fire when a
 * break should start or end. Shared state (lastTag, lastEventId, lastSpliceId, cueState and the
 * two task slots) decides which tags are skipped as repeats and which follow-up tag is acted on.
 * reset, and position jumps at or past the window's default position, clear that state.
 */
package com.dorvero.adsinsertionhelper

import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import com.dorvero.adsinsertionhelper.models.DashAdEvent
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex
import runnables.ScteTagEventRunnable

/**
 * One instance holds one player's cue-tracking state in plain, unsynchronized vars; the Timer
 * thread does not touch them directly, because every task body first posts itself to mainHandler.
 */
@Suppress("FunctionName", "DEPRECATION")
@OptIn(UnstableApi::class)
class VmaxLibrary(val exoPlayer:ExoPlayer) {

    /**
     * processTag calls this listener directly, without posting, for cue continuations, and the
     * DASH path calls it for cue outs; reset sets it to null.
     */
    var scteListener : VmaxSCTE35Listener?=null
    var timelineListener:TimelineListener ? =null
    /**
     * Name of the last handled tag without its leading character, or the marker "ERROR" after a
     * reported failure. It drives both the repeat skip in processTag and the candidate choice in
     * the HLS scan, and the marker lets each error code be posted once until another tag name
     * replaces it.
     */
    var lastTag : String ? =null
    /**
     * Every TimerTask goes to this timer; while it is null each schedule call is skipped, leaving
     * a task in its slot that never runs.
     */
    var timer: Timer?=null
    /**
     * Slot for the single pending break start; each new start cancels the previous one first, so
     * at most one break start is armed.
     */
    var cueOutTask: TimerTask? = null
    /**
     * One shared slot for the end-side tasks (AutoReturnTask, TimerEndTask, CueInTask,
     * ClearTagsTask, OnEndTask); arming any of them cancels whichever one was pending.
     */
    var autoReturnTask: TimerTask? = null
    /**
     * Identifier of the current splice event or date range; the date-range path compares incoming
     * IDs with it, and the HLS scan opens a new range only while it is null.
     */
    var lastEventId : String ? = null
    var lastDateTag:String ? = null
    var lastSegmentTag : String ? =null
    /**
     * Holds "EXT-X-CUE-OUT" once a splice break has started; cancel commands report a break end
     * only in that state, and a non-immediate splice insert is ignored while it holds.
     */
    var cueState : String ? = null
    /**
     * Splice event id of the last accepted schedule or insert command, so a command repeated in
     * later playlist refreshes is not scheduled twice.
     */
    var lastSpliceId : String ? = null
    /**
     * Set by the timeline listener; on a position jump, pending tasks are cancelled only when this
     * is false.
     */
    var isDashManifest :Boolean = false
    /**
     * While true, onTimelineChanged returns at once, so no tags or periods are examined.
     */
    var listenerPaused : Boolean = false
    /**
     * DASH break currently reported; while it is non-null, newly found SCTE-35 periods raise no
     * further onCueOut.
     */
    var currentAdEvent : DashAdEvent ? = null

    /**
     * Tasks run on the Timer thread; they and processTag post every event runnable here, so the
     * listener-facing work runs on the main looper.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object

    // Intentionally a no-op.
    fun log(log:String ) {
    }

    fun currentScteListener() : VmaxSCTE35Listener? {
        return scteListener
    }

    /**
     * The previous autoReturnTask is cancelled and replaced. delayBeforeReturn is in ms.
     */
    fun scheduleAutoReturn(delayBeforeReturn: Long) {
        // Cancelling first keeps an earlier auto return from firing after the new one has been
        // armed.
        autoReturnTask?.cancel()
        autoReturnTask = AutoReturnTask(this)
        autoReturnTask?.let {
            timer?.schedule(it, delayBeforeReturn)
        }
    }

    /**
     * Arms TimerEndTask so the break end fires delay ms from now, earlier by the magnitude of a
     * negative autoReturnDelay. Example: autoReturnDelay -3000 and delay 10000 give returnSecs
     * 3000, a 7000 ms timer, and a task built with (3000, -3000) that clears lastEventId.
     * autoReturnDelay 0, as from a standalone CUE-OUT, gives a task with (0, 0) that posts 17 and
     * then 18 at once. A positive value such as 2000 gives (0, 2000), so 18 follows 17 after 2000
     * ms.
     */
    fun scheduleTimerEnd(autoReturnDelay: Long, delay: Long) {
        autoReturnTask?.cancel()
        autoReturnTask = null

        val returnSecs = if (autoReturnDelay < 0) -1 * autoReturnDelay else 0L

        val task = TimerEndTask(this, returnSecs, autoReturnDelay)
        autoReturnTask = task
        // takeIf yields null for zero or negative results, so a return margin larger than delay
        // fires the task immediately instead of passing a negative delay to Timer.schedule.
        val delayToSend = (delay - returnSecs).takeIf { it > 0 } ?: 0L
        timer?.schedule(task, delayToSend)
    }

    /**
     * Handles one playlist tag by splitting the text after the first colon into NAME=value options
     * and branching on the name between the first character and that colon. Example:
     * "#EXT-X-CUE-OUT-CONT:ElapsedTime=10,Duration=30" gives the name EXT-X-CUE-OUT-CONT with
     * options ElapsedTime 10 and Duration 30. Values keep any quotes, and a value containing a
     * comma is cut there. Any Exception thrown inside is caught and reported rather than rethrown.
     */
    fun processTag(tag: String)
    {
        val handler = mainHandler
        try {
            val options = HashMap<String, String>()
            var iOpt = tag.indexOf(":")
            if (iOpt == -1)
            {
                // With no colon, the whole tag after its first character is the name and no
                // options are parsed.
                iOpt = tag.length

            }
            log("in process tag>>>>>>" + tag)
            if (iOpt < tag.length - 1)
            {
                val subTags = tag.substring(iOpt + 1)
                for (i2 in subTags.split(","))
                {
                    val eqIdx = i2.indexOf("=")
                    if (eqIdx != -1)
                    {
                        val opName = i2.substring(0, eqIdx)
                        val values = i2.substring(eqIdx + 1)
                        options[opName] = values
                    }
                }
            }
            // An ID attribute wins over SCTE35-OUT and SCTE35-IN, so a date range with an ID gives
            // the same string for both; only ID-less ranges tell them apart.
            val scteOutStr = options["ID"] ?: options["SCTE35-OUT"]
            val scteInStr = options["ID"] ?: options["SCTE35-IN"]
            val tagName = tag.substring(1, iOpt)
            log("lib event>>>>>>>>call cur count>>>>>>>>>>>>>>>scteOutStr>>" + scteOutStr + ":scteInStr:"+scteInStr+":lastEvent:"+ lastTag+":tagName:"+tagName+":tag:"+tag)
            if (tagName != "EXT-OATCLS-SCTE35")
            {
                // A repeated tag is skipped, except for date ranges
                if (tagName != "EXT-X-DATERANGE" && tagName == lastTag) return
                log("in process tag>>>>tagName>>" + tagName)
            }
            when(tagName)
            {
                "EXT-OATCLS-SCTE35" -> {
                    if (iOpt < tag.length - 1)
                    {
                        val cueTag = tag.substring(iOpt + 1)
                        val sd = SpliceInfoDecoder()
                        val buff = MetadataInputBuffer()
                        buff.clear()
                        // The whole text after the colon is decoded as base64, written out as two
                        // hex digits per byte and parsed back from hex. If that parse throws
                        // DecoderException, error code 7 is posted once and the tag is dropped.
                        val data = Base64.decodeBase64(cueTag)
                        var hex = ""
                        for (i1 in data.indices)
                        {
                            hex += "%02X".format(data[i1])
                        }
                        val cue:ByteArray
                        try {
                            cue = Hex.decodeHex(hex.toCharArray())
                        } catch (e: DecoderException) {
                            if (lastTag != "ERROR")
                            {
                                lastTag = "ERROR"
                                handler.post(ScteEventRunnable(this, 7))
                            }
                            return
                        }
                        // The decoder expects its input buffer at position zero, so the position
                        // advanced by put is reset before decoding.
                        val buffer = ByteBuffer.allocate(cue.size)
                        buffer.put(cue)
                        buffer.position(0)
                        buff.data = buffer
                        // A null decode result ends handling silently with lastTag unchanged; only
                        // the first entry of the decoded Metadata is examined.
                        val metadata = sd.decode(buff) ?: return
                        val command = metadata[0]
                        log("metadata entries>>>>>>>>>" + metadata.length() + ":it:" + metadata + ":command:" + command)
                        // A time signal starts a break after a delay of ptsTime minus the
                        // playhead's wall-clock time. The same delay is posted with code 0 and
                        // arms CueOutTask, which later sets cueState.
                        if (command is TimeSignalCommand) {
                            var timeToStart: Long = 0
                            val window =
                                exoPlayer.currentTimeline.getWindow(
                                    exoPlayer.currentMediaItemIndex,
                                    Timeline.Window()
                                )
                            // The playhead is window start plus current position when the start is
                            // known and positive, otherwise the window's current Unix time.
                            // Example: start 1,000,000 and position 5,000 give 1,005,000, so a
                            // target of 1,020,000 yields 15,000 ms. A negative delay makes
                            // Timer.schedule throw after code 0 was already posted, and the outer
                            // catch then adds code 1.
                            if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                val t = window.windowStartTimeMs + exoPlayer.currentPosition
                                timeToStart = command.ptsTime - t
                            } else {
                                val UNIX = window.currentUnixTimeMs
                                timeToStart = command.ptsTime - UNIX
                            }
                            handler.post(ScteEventRunnable(this, timeToStart, 0))

                            cueOutTask?.cancel()
                            cueOutTask = null

                            cueOutTask = CueOutTask(this)
                            cueOutTask?.let {
                                timer?.schedule(it, timeToStart)
                            }
                        } else if (command is SpliceScheduleCommand) {
                            // Only the first event of a splice schedule is read.
                            val scheduledEvent = command.events[0]
                            val spliceId=scheduledEvent.spliceEventId.toString()
                            // A cancel always drops the pending start. While a cue out is
                            // active it also drops the auto return.
                            if (scheduledEvent.spliceEventCancelIndicator)
                            {
                                cueOutTask?.cancel()
                                cueOutTask = null
                                if (cueState == "EXT-X-CUE-OUT")
                                {
                                    autoReturnTask?.cancel()
                                    autoReturnTask = null

                                    handler.post(ScteEventRunnable(this, 2))
                                }
                            }
                            else if (lastSpliceId != spliceId)
                            {
                                // A repeated splice event id falls through with no effect. A new
                                // one is recorded in both lastEventId and lastSpliceId before the
                                // program-splice check, so even an event without programSpliceFlag
                                // marks the id as seen.
                                lastEventId=spliceId
                                lastSpliceId=scheduledEvent.spliceEventId.toString()

                                if (scheduledEvent.programSpliceFlag)
                                {
                                    // breakDurationUs is in microseconds; dividing by 1000 gives
                                    // the break length in ms, e.g. 30,000,000 becomes 30,000.
                                    val adDuration = scheduledEvent.breakDurationUs / 1000
                                    // utcSpliceTime counts seconds from the GPS epoch (1980-01-06,
                                    // 315964800 s after 1970), leap seconds included (18 since
                                    // 2017); the playhead times below are ms since 1970.
                                    val spliceTimeMs = (scheduledEvent.utcSpliceTime + 315964800L - 18L) * 1000
                                    var timeToStart: Long
                                    val window = exoPlayer.currentTimeline.getWindow(exoPlayer.currentMediaItemIndex , Timeline.Window())
                                    if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                        val t = window.windowStartTimeMs + exoPlayer.currentPosition
                                        timeToStart = spliceTimeMs - t
                                    } else {
                                        val UNIX = window.currentUnixTimeMs
                                        timeToStart = spliceTimeMs - UNIX
                                    }
                                    // The delay is computed with the same playhead rule as for
                                    // time signals and is posted with code 3. ScheduledCueOutTask
                                    // later starts the break with adDuration and arms the auto
                                    // return if the event asks for one.
                                    handler.post(
                                        ScteEventRunnable(
                                            this,
                                            timeToStart,
                                            3
                                        )
                                    )

                                    cueOutTask?.cancel()
                                    cueOutTask = null

                                    cueOutTask = ScheduledCueOutTask(
                                        this,
                                        scheduledEvent,
                                        adDuration
                                    )
                                    cueOutTask?.let {
                                        timer?.schedule(it, timeToStart)
                                    }
                                }
                            }
                        } else if (command is SpliceInsertCommand) {
                            val spliceId=command.spliceEventId.toString()
                            // Cancel handling matches that of schedule commands, with code 4
                            // instead of 2.
                            if (command.spliceEventCancelIndicator)
                            {
                                cueOutTask?.cancel()
                                cueOutTask = null
                                if (cueState == "EXT-X-CUE-OUT")
                                {
                                    autoReturnTask?.cancel()
                                    autoReturnTask = null

                                    handler.post(ScteEventRunnable(this, 4))
                                }
                            }
                            else if (lastSpliceId != spliceId) {
                                lastEventId=spliceId
                                lastSpliceId=command.spliceEventId.toString()

                                // An immediate splice starts the break now. Setting cueState makes
                                // later program splices be ignored and lets a cancel report the
                                // end; if the command requests auto return, AutoReturnTask fires
                                // once the break length has passed.
                                if (command.spliceImmediateFlag)
                                {
                                    val adDuration = command.breakDurationUs / 1000
                                    handler.post(ScteDelayedEventRunnable(this, adDuration,0))
                                    cueOutTask?.cancel()
                                    cueOutTask = null

                                    cueState="EXT-X-CUE-OUT"

                                    if (command.autoReturn) {
                                        scheduleAutoReturn(adDuration)
                                    }
                                }
                                else if (command.programSpliceFlag && cueState != "EXT-X-CUE-OUT")
                                {
                                    // A scheduled program splice is accepted only while no break
                                    // is active. startDelay is programSplicePts divided by 90000;
                                    // that number is posted with code 5 and also used as the timer
                                    // delay for SpliceCueOutTask, which carries adDuration.
                                    val adDuration = command.breakDurationUs / 1000
                                    val startDelay = command.programSplicePts / 90000
                                    handler.post(
                                        ScteEventRunnable(
                                            this,
                                            startDelay,
                                            5
                                        )
                                    )
                                    cueOutTask?.cancel()
                                    cueOutTask = null

                                    cueOutTask = SpliceCueOutTask(this, command, adDuration)
                                    cueOutTask?.let {
                                        timer?.schedule(it, startDelay)
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Any other decoded command type posts error code 6 once.
                            if (lastTag != "ERROR")
                            {
                                lastTag = "ERROR"
                                handler.post(ScteEventRunnable(this, 6))
                            }
                        }
                        // Reached after every decoded command, including unsupported ones. lastTag
                        // then reads EXT-OATCLS-SCTE35, so a following CUE-OUT is skipped both
                        // here and in the HLS scan, and a CUE-IN becomes eligible.
                        lastTag = tagName
                    }
                    else
                    {
                        // An OATCLS tag with no payload is ignored without touching state.
                        return
                    }
                }
                "EXT-X-DATERANGE" -> {
                    val scteStr = Ref.ObjectRef<String?>()
                    scteStr.element = if (scteOutStr == null) scteInStr else scteOutStr
                    // scteIn2 marks a closing range: one whose ID contains "-end" and has no
                    // SCTE35-IN attribute, or one with SCTE35-IN and no ID. A range with both ID
                    // and SCTE35-IN is never treated as closing here.
                    var scteIn2=false
                    if(scteInStr!=null) {
                        val id = options["ID"]
                        val scteIn = options["SCTE35-IN"]
                        scteIn2 = (id != null && scteIn == null && id.indexOf("-end") != -1) || (id == null && scteIn != null)
                    }
                    log("lib>>>>>in process tag>>>>lastEventId>>" + lastEventId + ":scteStr:" + scteStr.element + ":scteOutStr:" + scteOutStr + ":scteInStr:" + scteInStr)
                    // A tag whose ID equals lastEventId, or a closing ID equal to it once "-end"
                    // is removed, belongs to the tracked break. It is acted on only when it closes
                    // a break marked CUE-OUT; otherwise it returns without updating lastTag.
                    // Example: lastEventId "\"b7\"" matches ID "\"b7-end\"", quotes included.
                    if(lastEventId==scteStr.element || (scteIn2 && lastEventId==scteStr.element?.replace("-end", ""))) {
                        log("lib>>>>>>>>>in process tag>>>>lastDateTag>>" + lastDateTag + ":scteStr:" + scteInStr + ":isSCTEIN:" + scteIn2)
                        if (lastDateTag == "CUE-OUT" && scteInStr != null && scteIn2) {
                            handler.post(ScteMapEventRunnable(this, options, 1))
                            val timeToEnd = Ref.LongRef()
                            // END-DATE is preferred, and the closing range's START-DATE stands in
                            // when it is absent. Both must be UTC timestamps with milliseconds and
                            // a literal trailing Z. Quotes are removed first, and text that does
                            // not parse throws ParseException into the outer catch.
                            val end = options["END-DATE"] ?: options["START-DATE"]
                            log("lib>>>>>>>>after end>>>>>>>>" + end)
                            if (end != null) {
                                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                                formatter.timeZone = TimeZone.getTimeZone("UTC")
                                val t = formatter.parse(end.replace("\"", ""))
                                log("lib>>>>>>>>after end>>>date>>>>>" + t)
                                if (t != null) {
                                    val window = exoPlayer.currentTimeline.getWindow(exoPlayer.currentMediaItemIndex , Timeline.Window())
                                    timeToEnd.element = if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                        val currentPosOfPlayhead = window.windowStartTimeMs + exoPlayer.currentPosition
                                        t.time - currentPosOfPlayhead
                                    } else {
                                        t.time - window.currentUnixTimeMs
                                    }
                                    log("lib>>>>>>>>>>>>>>how much time to start>>>>>>>>timeToEnd>>>" + timeToEnd.element)
                                }
                            }
                            // A future end keeps the break open until ClearTagsTask clears the
                            // IDs. lastEventId takes the closing ID, so the same tag on a later
                            // refresh matches but does nothing, because lastDateTag is now CUE-IN.
                            // An end already past posts code 10 and forgets the range at once;
                            // timeToEnd stays 0 when no date was found, which takes this second
                            // path.
                            if (timeToEnd.element > 0) {
                                handler.post(ScteRefEventRunnable(this, timeToEnd, 1))
                                autoReturnTask?.cancel()
                                autoReturnTask = null
                                autoReturnTask = ClearTagsTask(this)
                                autoReturnTask?.let {
                                    timer?.schedule(it, timeToEnd.element)
                                }
                                lastEventId = scteStr.element
                                lastDateTag = "CUE-IN"
                            } else if (lastEventId != null) {
                                handler.post(ScteEventRunnable(this, 10))
                                lastEventId = null
                                lastDateTag = null
                            }
                            lastTag = tagName
                        }
                        return
                    }
                    // Only a tag with an ID or SCTE35-OUT opens a break; an unmatched closing
                    // range without an ID is dropped here.
                    if (scteOutStr == null) return
                    val start = options["START-DATE"]
                    val timeToStart = Ref.LongRef()
                    var startFound = false
                    if(start!=null) {
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        formatter.timeZone = TimeZone.getTimeZone("UTC")
                        val date = start.replace("\"","")
                        val t = formatter.parse(date)
                        if (t != null) {
                            val window = exoPlayer.currentTimeline.getWindow(exoPlayer.currentMediaItemIndex , Timeline.Window())
                            timeToStart.element = if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                val currentPosOfPlayhead = window.windowStartTimeMs + exoPlayer.currentPosition
                                t.time - currentPosOfPlayhead
                            } else {
                                val UNIX = window.currentUnixTimeMs
                                t.time - UNIX
                            }
                            log("how much time to start>>>>>>>>>>>" + timeToStart.element + "tss" + ((t.time) - window.currentUnixTimeMs)+":windowStartTimeMs:"+window.windowStartTimeMs+":t:"+t.time+":UNIX:"+window.currentUnixTimeMs)
                            startFound = true
                        }
                    }
                    // A missing START-DATE posts code 8 once, but handling goes on with
                    // timeToStart left at 0.
                    if (!startFound)
                    {
                        if (lastTag != "ERROR")
                        {
                            lastTag = "ERROR"
                            handler.post(ScteEventRunnable(this, 8))
                        }
                    }
                    // PLANNED-DURATION is in seconds: "30.5" becomes 30,500 ms. Without it,
                    // adDuration stays -1 and code 9 is posted once.
                    val duration=options["PLANNED-DURATION"]
                    val adDuration = Ref.LongRef()
                    adDuration.element = -1
                    if(duration!=null) {
                        adDuration.element = (duration.toFloat() * 1000).roundToLong()
                    } else {
                        if (lastTag != "ERROR")
                        {
                            lastTag = "ERROR"
                            handler.post(ScteEventRunnable(this, 9))
                        }
                    }
                    // The opening event is posted even after codes 8 or 9, carrying the Ref
                    // holders themselves rather than copies of their values. lastTag then replaces
                    // any ERROR marker with EXT-X-DATERANGE.
                    handler.post(ScteTagEventRunnable(this, timeToStart, scteStr, adDuration, options))
                    lastTag = tagName
                }
                "EXT-X-CUE-OUT" -> {
                    // A CUE-OUT right after an OATCLS cue or a CUE-OUT-CONT is taken as part of a
                    // break already being handled and is ignored.
                    if(lastTag != "EXT-OATCLS-SCTE35"&&lastTag!="EXT-X-CUE-OUT-CONT") {
                        if (iOpt < tag.length - 1) {
                            val tagName2 = tag.substring(iOpt + 1)
                            val tagName3 = "="
                            val subTagName2: String
                            // The duration is the text after the first "=", or the whole attribute
                            // text when there is none, so "DURATION=30" and "30" both give 30,000
                            // ms. Anything not a plain number, such as further attributes, throws
                            // NumberFormatException into the outer catch.
                            val i2 = tagName2.indexOf(tagName3)
                            if (i2 != -1)
                            {
                                subTagName2 = tagName2.substring(i2 + 1)
                            } else
                            {
                                subTagName2 = tagName2
                            }
                            val adDuration = (subTagName2.toFloat() * 1000).roundToLong()
                            log("call cur count>>>>>>>>>>>>>>>>>>>cueout standalone>>>>>>>>>>>>>>>" + handler)
                            // Code 1 starts the break, and scheduleTimerEnd(0, adDuration) ends it
                            // adDuration ms later by posting 17 and 18.
                            handler.post(ScteDelayedEventRunnable(this, adDuration, 1))
                            lastTag = tagName
                            scheduleTimerEnd(0, adDuration)
                        } else {
                            // A CUE-OUT without a duration posts code 11 every time it is handled,
                            // since lastTag is not changed here.
                            handler.post(ScteEventRunnable(this, 11))
                        }
                    }
                }
                "EXT-X-CUE-OUT-CONT" -> {
                    // Skipped directly after a CUE-OUT, whose own timer already covers the end.
                    // The repeat check above also lets only the first of consecutive CUE-OUT-CONT
                    // tags through.
                    if (lastTag != "EXT-X-CUE-OUT")
                    {
                        // Attribute names must be exactly ElapsedTime and Duration, both in
                        // seconds.
                        val elapsedTime = options["ElapsedTime"]
                        val duration = options["Duration"]
                        log("call cur count>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+lastTag)
                        if (elapsedTime != null) {
                            val elapsedTimeMSec = (elapsedTime.toFloat() * 1000).roundToLong()
                            if (duration != null) {
                                val durationMSec = (duration.toFloat() * 1000).roundToLong()

                                // The listener is called on the current thread, not posted, so it
                                // runs before any runnable queued by this call.
                                val scteListener = currentScteListener()
                                scteListener?.onCueContinuation(
                                    elapsedTimeMSec,
                                    durationMSec,
                                    options
                                )

                                autoReturnTask?.cancel()
                                autoReturnTask = null

                                // CueInTask fires after the remaining time: ElapsedTime 10 and
                                // Duration 30 give 20,000 ms. When the elapsed time reaches or
                                // passes the duration, it fires at once.
                                autoReturnTask = CueInTask(this)
                                autoReturnTask?.let {
                                    timer?.schedule(it, (durationMSec - elapsedTimeMSec).takeIf { it > 0 } ?: 0L)
                                }

                                lastTag = tagName
                            } else {
                                if (lastTag != "ERROR") {
                                    lastTag = "ERROR"
                                    handler.post(ScteEventRunnable(this, 12))
                                }
                            }
                        } else {
                            if (lastTag != "ERROR") {
                                lastTag = "ERROR"
                                handler.post(ScteEventRunnable(this, 13))
                            }
                        }
                    }
                }
                else -> {
                    // A CUE-IN is acted on only when the last handled tag belonged to a cue.
                    // Once handled, lastTag is set to the CUE-IN tag name.
                    if(lastTag in listOf("EXT-OATCLS-SCTE35","EXT-X-CUE-OUT-CONT","EXT-X-CUE-OUT","EXT-X-DATERANGE")) {
                        // Any other tag name reaching this branch leaves state unchanged.
                        if (tagName == "EXT-X-CUE-IN") {
                            log("lib event>>>call cur count>>>>>>>>>>>>>>>>>>>cuin standalone>>>>>>>>>>>>>>>" + handler)

                            autoReturnTask?.cancel()
                            autoReturnTask = null

                            handler.post(ScteEventRunnable(this, 14))
                            lastTag = tagName
                        }
                    }
                }
            }

        } catch (e: Exception) {
            log("error caught>>>>>>>>"+e)
            // Any Exception, including NumberFormatException, ParseException or a rejected
            // Timer.schedule, posts code 1 once. Runnables already posted by the failing call stay
            // queued.
            if (lastTag != "ERROR")
            {
                lastTag = "ERROR"
                handler.post(ScteEventRunnable(this, 1))
            }
        }
    }
    /**
     * Returns the instance to its initial tag state, detaches the timeline listener and stops the
     * timer. The timer is dropped because a cancelled java.util.Timer accepts no new tasks; until
     * a new timer is assigned, every schedule call is skipped.
     */
    fun reset(scteListener:VmaxSCTE35Listener) {
        lastTag = null
        lastEventId = null
        cueState = null
        lastSegmentTag = null
        lastSpliceId = null
        this.scteListener = null
        if(timelineListener!=null) {
            exoPlayer.removeListener(timelineListener!!)
            timelineListener = null
        }
        if(timer!=null) {
            cueOutTask?.cancel()
            cueOutTask = null

            autoReturnTask?.cancel()
            autoReturnTask = null

            // purge only removes cancelled tasks from the queue; cancel then ends the timer thread
            // after any running task finishes.
            timer?.purge()
            timer?.cancel()
            timer = null
        }
        currentAdEvent = null
    }
    enum class VmaxSCTE35Error {
        ERROR_UNKNOWN,
        ERROR_DATE_RANGE_START_DATE_MISSING,
        ERROR_DATE_RANGE_DURATION_MISSING,
        ERROR_CUE_CONT_ELAPSED_TIME_MISSING,
        ERROR_CUE_CONT_DURATION_MISSING,
        ERROR_CUE_OUT_DURATION_MISSING,
        ERROR_OATCLS_INVALID_FORMAT,
        ERROR_OATCLS_UNSUPPORTED_COMMAND,
    }
    /**
     * Once registered on the player, this listener re-reads the current manifest on each timeline
     * change and feeds at most one cue into the library's state.
     */
    inner class TimelineListener : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            if (listenerPaused) return

            val manifest = exoPlayer.currentManifest
            // For DASH, the playhead is turned into a wall-clock time the same way as in
            // processTag. Each period's start is placed on that clock as availability start plus
            // period start minus the live offset.
            if  (manifest is DashManifest){
                isDashManifest = true
                val window =
                    timeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())
                var current = exoPlayer.currentPosition
                current =
                    if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                        window.windowStartTimeMs + current
                    } else {
                        window.currentUnixTimeMs
                    }

                var nextAdEvent : DashAdEvent?=null

                periods@ for ( i  in 0 until manifest.periodCount) {
                    val period = manifest.getPeriod(i)
                    val startTime = period.startMs
                    val offset = exoPlayer.currentLiveOffset
                    val ast =  manifest.availabilityStartTimeMs
                    val startBoundary = (ast + startTime) - offset

                    for(eventStreams in period.eventStreams)
                        for(evt in eventStreams.events) {

                            // Only event streams whose scheme URI contains urn:scte:scte35 count;
                            // other events are skipped.
                            if (evt.schemeIdUri.indexOf("urn:scte:scte35") != -1) { // Check for SCTE35 event
                                val diff= startBoundary - current

                                // An event is taken while more than minUpdatePeriodMs of it
                                // remains ahead of the playhead: with duration 30,000 and
                                // minUpdatePeriodMs 2,000, it qualifies as long as diff exceeds
                                // -28,000. The labelled break stops at the first qualifying event
                                // across all periods.
                                if (diff > -evt.durationMs + manifest.minUpdatePeriodMs)
                                {
                                    log("scte>>>>>>>>>>" + period.id+ ":diff:"+ diff+":startBoundary:"+startBoundary+":currentTime:"+current)
                                    nextAdEvent = DashAdEvent(
                                        period.id?:"-",
                                        evt,
                                        startTime,
                                        evt.durationMs,
                                        diff
                                    )
                                    break@periods
                                }
                            }
                        }
                }
                if(nextAdEvent!=null){
                    log("scte>>>>>>>>adEvent>>>>> potential>>>>>>>"+nextAdEvent+":las:"+currentAdEvent)
                    // Later timeline changes find the same event again; this check keeps it from
                    // being reported twice.
                    if(currentAdEvent==null){
                        currentAdEvent = nextAdEvent
                        val offset = nextAdEvent.offsetMs
                        var duration = nextAdEvent.durationMs
                        // A negative offset means the break is already running: diff -5,000 with
                        // duration 30,000 reports onCueOut(5,000, 25,000) and arms OnEndTask for
                        // 25,000 ms. A positive offset keeps the full duration, and OnEndTask is
                        // still armed duration ms from now.
                        if(offset<0)
                            duration+=offset
                        val offset2 = if(offset<0)-1*offset else offset
                        scteListener?.onCueOut(offset2, duration)
                        autoReturnTask?.cancel()
                        autoReturnTask = null
                        autoReturnTask = OnEndTask(this@VmaxLibrary)
                        autoReturnTask?.let {
                            timer?.schedule(it, duration)
                        }
                        log("scte>>>>>>>>adEvent>>>>>>schedule>>>>>>"+offset+":id:"+nextAdEvent.id+":duration:"+duration+":timer:"+timer)
                    }
                }
            }
            else if(manifest is HlsManifest) {
                // The media playlist is scanned from its newest tag back, keeping at most one
                // candidate per cue kind; the latest tag of each kind wins unless a later tag of a
                // related kind was already seen.
                isDashManifest = false
                var possibleCueIn : String? = null
                var possibleCueOut : String? = null
                var possibleOatcls : String? = null
                // Holds the latest EXT-X-CUE-OUT-CONT tag, later the tag to process
                var possibleCue : String? = null
                var braceRangeStart : String? = null
                var braceRangeEnd : String? = null
                var cueInIndex=-1
                var rangeEndIndex=-1
                for(i in manifest.mediaPlaylist.tags.size - 1 downTo  0) { // Iterate backwards
                    val tag = manifest.mediaPlaylist.tags[i]

                    val subTagsIndex = tag.indexOf(":")
                    // Handle no preceding tagName
                    val tagName = tag.substring(1, if (subTagsIndex == -1) tag.length else subTagsIndex)

                    var startFound=false
                    var endFound=false
                    // startFound marks an opening range: SCTE35-OUT, or X-AD-VAST with START-DATE
                    // when neither SCTE35-OUT nor "-end" appears. endFound marks a closing one:
                    // SCTE35-IN, or otherwise an "-end" anywhere in the attributes.
                    if(subTagsIndex != -1 && subTagsIndex < tag.length - 1) {
                        val subTagName = tag.substring(subTagsIndex + 1)
                        var startIndex = subTagName.indexOf("SCTE35-OUT")
                        var endIndex = subTagName.indexOf("SCTE35-IN")
                        val endSuffixIndex = subTagName.indexOf("-end")
                        if (startIndex == -1 && endSuffixIndex == -1 && subTagName.indexOf("X-AD-VAST") != -1) {
                            startIndex = subTagName.indexOf("START-DATE")
                        } else if (endIndex == -1) {
                            endIndex = endSuffixIndex
                        }
                        startFound = startIndex != -1
                        endFound = endIndex != -1
                    }
                    // At most one of braceRangeStart and braceRangeEnd is set. An opening range is
                    // kept only if no closing range comes after it, and a closing range only if no
                    // opening range comes after it.
                    if (tagName == "EXT-X-DATERANGE") {
                        if(startFound&&rangeEndIndex==-1&&braceRangeStart==null)
                        {
                            braceRangeStart = tag
                        } else{
                            if(endFound&&braceRangeEnd==null&&braceRangeStart==null)
                            {
                                rangeEndIndex = i
                                braceRangeEnd = tag
                            }
                        }
                    } else if ( tagName == "EXT-X-CUE-OUT-CONT" && possibleCue == null && possibleCueIn == null&&possibleCueOut==null) {
                        // A CUE-OUT-CONT is kept only if it comes later in the playlist than any
                        // CUE-IN or recorded CUE-OUT.
                        possibleCue = tag
                    } else if ( tagName == "EXT-X-CUE-OUT" && cueInIndex == -1&&possibleCueOut==null) {
                        // A CUE-OUT counts only if no CUE-IN follows it, and a CUE-IN only if no
                        // CUE-OUT follows it, so at most one of the two is found.
                        possibleCueOut = tag
                    } else if ( tagName == "EXT-X-CUE-IN" && possibleCueIn == null && possibleCueOut == null) {
                        cueInIndex = i
                        possibleCueIn = tag
                    }

                    else if (tagName == "EXT-OATCLS-SCTE35" && possibleOatcls == null) {

                        // The latest OATCLS is kept regardless of where it sits relative to the
                        // other cue tags.
                        possibleOatcls = tag
                    }
                }
                // A plain CUE-OUT or CUE-IN candidate takes precedence over an OATCLS payload.
                if(possibleCueOut!=null||possibleCueIn!=null)
                    possibleOatcls=null
                if(possibleCueOut!=null&&possibleCueIn!=null){
                    possibleCueOut=null
                    possibleCueIn=null
                }
                // The selection below is skipped only on a first look, with lastTag null, at a
                // playlist whose newest cue tag is a CUE-OUT-CONT and which has no open range. The
                // continuation is then processed as found, e.g. when playback joins mid-break.
                if(lastTag!=null||possibleCue==null || possibleCueIn!=null || braceRangeStart!=null) {
                    // Date ranges outrank other candidates unless an OATCLS or CONT cue is being
                    // tracked. An open range is taken only when no event is tracked and a closing
                    // range only when one is; otherwise nothing is processed this time, even if
                    // other candidates exist.
                    if (lastTag != "EXT-OATCLS-SCTE35" && lastTag != "EXT-X-CUE-OUT-CONT" && (braceRangeStart != null || braceRangeEnd != null)) {
                        if (lastEventId == null && braceRangeStart != null && braceRangeEnd == null) {
                            possibleCue = braceRangeStart
                        } else if (braceRangeEnd != null && lastEventId != null) {
                            // processTag compares the closing range's ID, without "-end", with the
                            // lastEventId stored when the range started, so it takes its closing
                            // branch.
                            possibleCue = braceRangeEnd
                        } else possibleCue = null
                    } else if (lastTag != "EXT-OATCLS-SCTE35" && lastTag != "EXT-X-CUE-OUT-CONT" && lastTag != "EXT-X-DATERANGE" && lastTag != "EXT-X-CUE-OUT" && possibleCueOut != null) {
                        // A CUE-OUT is taken only when the last handled tag is none of the cue
                        // kinds.
                        possibleCue = possibleCueOut
                    } else if (lastTag != "EXT-X-DATERANGE" && (lastTag == "EXT-X-CUE-OUT-CONT" || lastTag == "EXT-X-CUE-OUT" || lastTag == "EXT-OATCLS-SCTE35") && possibleCueIn != null) {
                        // A CUE-IN needs a preceding CONT, CUE-OUT or OATCLS; a date range is
                        // closed by its own ID instead.
                        possibleCue = possibleCueIn
                    } else if (lastTag != "EXT-X-CUE-OUT-CONT" && lastTag != "EXT-X-DATERANGE" && lastTag != "EXT-X-CUE-OUT" && possibleOatcls != null) {
                        // An OATCLS may be offered again after another OATCLS; processTag then
                        // skips splice schedule and insert commands already seen through
                        // lastSpliceId.
                        possibleCue = possibleOatcls
                    } else {
                        possibleCue = null
                    }
                }
                log("look for tag>>>>>>>"+possibleCue+":lastTag:"+lastTag+":dateRangeStart:"+braceRangeStart+":dateRangeEnd:"+braceRangeEnd)
                if(possibleCue!=null) {
                    log("got tag>>>>>>>>>>>>>>>>>>>>"+lastEventId+":tag:"+possibleCue+":lastTag:"+lastTag)
                    processTag(possibleCue)
                }
            }
        }

        /**
         * A jump that lands at or past the window's default position forgets all tracked cues, so
         * the next timeline scan starts fresh. When isDashManifest is false the pending start and
         * end tasks are cancelled too; otherwise they, and currentAdEvent, stay in place.
         */
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            val window =
                exoPlayer.currentTimeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())
            if(exoPlayer.currentPosition>=window.defaultPositionMs) {
                if (!isDashManifest) {
                    cueOutTask?.cancel()
                    cueOutTask = null
                    autoReturnTask?.cancel()
                    autoReturnTask = null
                }
                lastEventId = null
                lastTag = null
                cueState = null
                lastSegmentTag = null
                lastSpliceId = null
                lastDateTag = null
            }
            log("in onPositionDiscontinuity>>>>>>>>>>>"+oldPosition.positionMs+":new:"+newPosition.positionMs+":r:"+reason+":curr:"+exoPlayer.currentPosition+":window:"+window.defaultPositionMs)
        }
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            log("in player error>>>>>>>>>>>"+error.errorCode)
        }

    }


    /** Clears the cue-out slot only while it still holds [task]. */
    fun releaseCueOutTask(task: TimerTask) {
        if (cueOutTask === task) {
            cueOutTask?.cancel()
            cueOutTask = null
        }
    }

    /** Clears the auto-return slot only while it still holds [task]. */
    fun releaseAutoReturnTask(task: TimerTask) {
        if (autoReturnTask === task) {
            autoReturnTask?.cancel()
            autoReturnTask = null
        }
    }

    /**
     * Each task does its work on the main looper and clears its own slot only while the slot still
     * holds it, so a task that has already run does not cancel a later schedule.
     */
    class CueOutTask(private val library: VmaxLibrary) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseCueOutTask(this)

                // The runnable is queued behind this block, so cueState is already set by the time
                // code 21 is handled.
                library.mainHandler.post(ScteEventRunnable(library, 21))
                library.cueState = "EXT-X-CUE-OUT"
            }
        }
    }

    /**
     * Armed from a CUE-OUT-CONT's remaining time. Setting lastTag to EXT-X-CUE-IN makes the
     * playlist's own CUE-IN a repeat that processTag skips, and keeps the HLS scan from choosing
     * it.
     */
    class CueInTask(private val library: VmaxLibrary) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseAutoReturnTask(this)

                library.lastTag = "EXT-X-CUE-IN"

                library.mainHandler.post(ScteEventRunnable(library, 20))
            }
        }
    }

    /**
     * Ends a date-range break at its END-DATE; clearing lastEventId and lastDateTag lets the next
     * range ID open a new break in both processTag and the HLS scan.
     */
    class ClearTagsTask(private val library: VmaxLibrary) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseAutoReturnTask(this)

                library.mainHandler.post(ScteEventRunnable(library, 19))
                library.lastEventId = null
                library.lastDateTag = null
            }
        }
    }



    /**
     * Reads timeToStart and timeToEnd from their holders when it runs, not when it is built, so
     * later changes to them are used. It posts code 2, then passes both values to scheduleTimerEnd
     * as (autoReturnDelay, delay).
     */
    class RefEndTask(private val library: VmaxLibrary,private val timeToStart:Ref.LongRef,private val timeToEnd:Ref.LongRef) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseCueOutTask(this)

                library.mainHandler.post(ScteRefEventRunnable(library, timeToEnd, 2))
                library.scheduleTimerEnd(timeToStart.element, timeToEnd.element)
            }
        }
    }



    /**
     * Starts a splice-insert break at its scheduled time; delay here is the break length, reported
     * with code 3 and reused as the auto-return delay.
     */
    class SpliceCueOutTask(private val library: VmaxLibrary, private val command:SpliceInsertCommand,private val delay:Long) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseCueOutTask(this)

                library.mainHandler.post(ScteDelayedEventRunnable(library, delay, 3))
                library.cueState="EXT-X-CUE-OUT"
                if (command.autoReturn) {
                    library.scheduleAutoReturn(delay)
                }
            }
        }
    }

    /**
     * Starts a splice-schedule break; delay is the break length, reported with code 2 and reused
     * as the auto-return delay when the event requests one.
     */
    class ScheduledCueOutTask(private val library: VmaxLibrary, private val scheduleEvent:SpliceScheduleCommand.Event, private val delay:Long) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseCueOutTask(this)

                library.mainHandler.post(ScteDelayedEventRunnable(library, delay, 2))
                library.cueState = "EXT-X-CUE-OUT"

                if (scheduleEvent.autoReturn) {
                    library.scheduleAutoReturn(delay)
                }
            }
        }
    }
    /**
     * Only reports the end, with code 16; cueState keeps its value here.
     */
    class AutoReturnTask(private val library: VmaxLibrary) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseAutoReturnTask(this)

                library.mainHandler.post(ScteEventRunnable(library, 16))
            }
        }
    }

    /**
     * Built by scheduleTimerEnd with the return margin as autoReturnDelay and the caller's
     * original autoReturnDelay as delay. A zero margin posts code 17 and then code 18 delay ms
     * later; a non-zero margin posts 17 and clears lastEventId instead.
     */
    class TimerEndTask(private val library: VmaxLibrary, private val autoReturnDelay:Long,private val delay:Long) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseAutoReturnTask(this)

                library.mainHandler.post(ScteEventRunnable(library, 17))

                if (autoReturnDelay == 0L)
                {
                    library.mainHandler.postDelayed(ScteEventRunnable(library, 18), delay)
                }
                else
                {
                    library.lastEventId=null
                }
            }
        }
    }

    /**
     * Ends a DASH break after the duration reported to onCueOut by posting code 15; currentAdEvent
     * is not cleared by this task.
     */
    class OnEndTask(private val library: VmaxLibrary) : TimerTask() {
        override fun run() {
            library.mainHandler.post {
                library.releaseAutoReturnTask(this)
                library.log("scte>>>>>>>>adEvent>>>>> on end>>>>>>>")
                library.mainHandler.post(ScteEventRunnable(library, 15))
            }
        }
    }
}
