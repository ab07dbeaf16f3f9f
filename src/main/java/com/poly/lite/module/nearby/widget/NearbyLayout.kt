/*
 * Draws three fixed concentric rings and two expanding pulse circles around the view's center, and
 * lays out ten pairs of NearbyItemView icons on the smallest and middle rings. Responses go into a
 * DualQueueBuffer, and refresh takes batches of ten from it. The first batch is placed all at once
 * by subscribePlacements on an io thread, and onPlacementResult then applies and animates it.
 * Later batches move one pair at a time through startPlacement, placeItem, createPlacement and
 * delegatePlacement, and showFirst alternates which view of each pair shows the new data.
 * isRunning gates that chain, and reset disposes the Rx subscriptions and clears pending posted
 * steps.
 */
package com.poly.lite.module.nearby.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.poly.lite.R
import com.poly.lite.data.model.nearby.NearbyInfo
import com.poly.lite.data.model.nearby.NearbyResponse
import app.anim.ActivityUtils
import app.anim.RandomUtils
import app.anim.ResourceUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Collections
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Acts as the buffer's listener so that running out of data reaches the host through onEmpty.
 * Random position searches run on io threads; every view change is made on the main thread.
 */
class NearbyLayout(context: Context) : ConstraintLayout(context), DualQueueBuffer.Listener {
  /**
   * 数据缓冲区
   */
  var buffer = DualQueueBuffer<NearbyInfo>(this)

  /**
   * 动画执行中
   */
  var isRunning = false

  /**
   * 是否绘制扩散圆动画
   */
  var enableDrawCircle = true

  /**
   * 当前放置轮次
   */
  var looperCount = 0

  /**
   * 控件宽度
   */
  var mWidth = 0

  /**
   * 控件高度
   */
  var mHeight = 0

  /**
   * 中心点X坐标
   */
  var centerX = 0

  /**
   * 中心点Y坐标
   */
  var centerY = 0

  /**
   * 初始放置时图标之间的最小间距
   */
  val distance = ResourceUtils.dpToPx(80f)

  /**
   * 大图标尺寸
   */
  val largeIconSize = ResourceUtils.dpToPx(80f)

  /**
   * 中图标尺寸
   */
  val mediumIconSize = ResourceUtils.dpToPx(60f)

  /**
   * 小图标尺寸
   */
  val smallIconSize = ResourceUtils.dpToPx(50f)

  /**
   * 小圆直径
   */
  val smallCircleSize = ResourceUtils.dpToPx(216f)

  /**
   * 中圆直径
   */
  val mediumCircleSize = ResourceUtils.dpToPx(350f)

  /**
   * 大圆直径
   */
  val largeCircleSize = ResourceUtils.dpToPx(480f)

  /**
   * 最大搜索半径
   */
  val maxCircleSize = ResourceUtils.dpToPx(550f) / 2

  /**
   * 起始搜索半径
   */
  val startCircleSize = ResourceUtils.dpToPx(23f).toFloat()

  /**
   * 半径存储器
   */
  var currentCircleDistance = 0f

  /**
   * 半径透明化
   */
  var currentAplha = 255

  /**
   * 半径存储器
   */
  var currentCircleDistance2 = 0f

  /**
   * 半径透明化
   */
  var currentAplha2 = 255

  /**
   * Created in initPaints during init; dispatchDraw dereferences them with !!, so they must be set
   * before the first draw.
   */
  var circleAnimPaint: Paint? = null
  var smallCirclePaint: Paint? = null
  var mediumCirclePaint: Paint? = null
  var largeCirclePaint: Paint? = null

  /**
   * 随机放置时图标之间的最小间距
   */
  val randomDistance = ResourceUtils.dpToPx(80f)

  /**
   * 标签彼此随机碰撞的容器
   */
  var nearbyItemViews: MutableMap<Pair<NearbyItemView, NearbyItemView>, Rect> = ArrayMap()

  /**
   * 当前是否展示每对中的第一个图标
   */
  var showFirst = true

  /**
   * Set by showResponse and cleared on detach, so callbacks that fire after detach find it null.
   */
  var callBack: Callback? = null

  /**
   * 当前是否为RTL显示
   */
  var rtL = ActivityUtils.isRtl()

  /**
   * singleDisposable holds the current one-item placement step, and allDisposable holds the
   * whole-batch placement; both are disposed before a new placement starts and in reset.
   */
  var singleDisposable: Disposable? = null
  var allDisposable: Disposable? = null

  /**
   * 区域展示的回调
   */
  interface Callback {
    /**
     * Called from the click listeners that are attached once an icon has been shown.
     */
    fun onItemClick(info: NearbyInfo)
    /**
     * Forwarded from the buffer's onEmpty.
     */
    fun onRequestMore()
    /**
     * Called when a response carries a null or empty item list.
     */
    fun apply()
  }

  /**
   * 定时更新动画
   */
  var invalidateAnimator: ValueAnimator? = null

  /**
   * 扩散圆动画
   */
  var calculateAnimator: ValueAnimator? = null

  /**
   * Second pulse: same range and duration as calculateAnimator, but its 2000 ms start delay puts
   * it half of the 4000 ms cycle behind the first, so two rings are always expanding.
   */
  var calculateAnimator2: ValueAnimator? = null

  /**
   * createItemViews must run before anything reads nearbyItemViews, and initPaints must run before
   * the first dispatchDraw; initCalculateAnimator starts every animator at once.
   */
  init {
    createItemViews()
    initPaints()
    initCalculateAnimator()
  }

  /**
   * Rings are drawn before super.dispatchDraw, so the child icons are painted on top of them.
   */
  override fun dispatchDraw(canvas: Canvas) {
    // 画圆
    canvas.drawCircle(
      centerX.toFloat(),
      centerY.toFloat(),
      (smallCircleSize / 2).toFloat(),
      smallCirclePaint!!
    )
    canvas.drawCircle(
      centerX.toFloat(),
      centerY.toFloat(),
      (mediumCircleSize / 2).toFloat(),
      mediumCirclePaint!!
    )
    canvas.drawCircle(
      centerX.toFloat(),
      centerY.toFloat(),
      (largeCircleSize / 2).toFloat(),
      largeCirclePaint!!
    )
    // Both pulses share one paint, so its alpha is set just before each circle is drawn.
    circleAnimPaint?.alpha = currentAplha
    canvas.drawCircle(
      centerX.toFloat(), centerY.toFloat(), currentCircleDistance,
      circleAnimPaint!!
    )
    circleAnimPaint?.alpha = currentAplha2
    canvas.drawCircle(
      centerX.toFloat(), centerY.toFloat(), currentCircleDistance2,
      circleAnimPaint!!
    )
    super.dispatchDraw(canvas)
  }

  /**
   * reset disposes subscriptions and pending runnables; the animators are then cancelled and
   * stripped of listeners so their update callbacks stop running for a detached view.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    reset()
    callBack = null
    invalidateAnimator?.cancel()
    invalidateAnimator?.removeAllListeners()
    invalidateAnimator?.removeAllUpdateListeners()
    calculateAnimator?.cancel()
    calculateAnimator?.removeAllListeners()
    calculateAnimator?.removeAllUpdateListeners()
    calculateAnimator2?.cancel()
    calculateAnimator2?.removeAllListeners()
    calculateAnimator2?.removeAllUpdateListeners()
  }

  /**
   * Every ring and placement computation uses centerX/centerY; until the first size change they
   * are 0, which puts the center at the top-left corner.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    mWidth = w
    mHeight = h
    centerX = w / 2
    centerY = h / 2
  }

  /**
   * Buffer listener hook; asks the host to supply more data.
   */
  override fun onEmpty() {
    callBack?.onRequestMore()
  }

  /**
   * 首次展示数据
   */
  fun showResponse(response: NearbyResponse, callBack: Callback) {
    // The callback is stored first so that an empty response can already reach apply.
    this.callBack = callBack
    showData(response, true)
  }

  fun resetView() {
    reset()
  }

  /**
   * 更新数据
   */
  fun updateData(response: NearbyResponse) {
    // Unlike showData, this only refreshes when no chain is running; otherwise the running chain
    // takes the new data when delegatePlacement runs out of pairs and calls refresh(false).
    val infos: MutableList<NearbyInfo>? = response.nearbyInfos
    if (infos == null || infos.isEmpty()) {
      callBack?.apply()
    } else {
      pushResponse(response)
      if (!isRunning) {
        refresh(false)
      }
    }
  }

  /**
   * 展示数据
   */
  fun showData(response: NearbyResponse, first: Boolean) {
    // Always refreshes, even while a chain is running; first chooses a full layout over one-by-one
    // moves.
    val infos: MutableList<NearbyInfo>? = response.nearbyInfos
    if (infos == null || infos.isEmpty()) {
      callBack?.apply()
    } else {
      pushResponse(response)
      refresh(first)
    }
  }

  /**
   * 清空
   */
  fun reset() {
    // showFirst goes back to true, so the next batch starts with the first view of each pair;
    // clearing isRunning stops any placeItem step that is still pending.
    showFirst = true
    isRunning = false
    if (allDisposable?.isDisposed != true) {
      allDisposable?.dispose()
    }
    if (singleDisposable?.isDisposed != true) {
      singleDisposable?.dispose()
    }
    resetItemViews()
    // The handler clear removes every pending runnable with a null token on the view's handler,
    // including the delayed onRetryDone and delegatePlacement steps; handler is null while
    // detached, so nothing is cleared then.
    removeCallbacks(null)
    handler?.removeCallbacksAndMessages(null)
  }

  /**
   * 重置所有图标
   */
  private fun resetItemViews() {
    // Both views of every pair get resetScale, placed or not.
    for (p in nearbyItemViews.keys) {
      p.first?.resetScale()
      p.second?.resetScale()
    }
  }

  private fun pushResponse(response: NearbyResponse) {
    buffer.push(response.nearbyInfos)
  }

  /**
   * 从队列中获取数据
   */
  private fun refresh(first: Boolean) {
    // A batch must fill all ten pairs; with fewer than ten nothing is placed and isRunning keeps
    // its value.
    val infos = buffer.take(10)
    if (infos.size < 10) {
      return
    }
    if (infos.isEmpty()) {
      return
    }
    // Turning enableDrawCircle off makes both pulse animators tear themselves down at their next
    // start or repeat.
    enableDrawCircle = false
    isRunning = true
    // The first batch is laid out all at once; later batches flip showFirst so each pair's other
    // view receives the new data, and pairs are moved one at a time.
    if (first) {
      showFirst = true
      subscribePlacements(Consumer { rects ->
        onPlacementResult(
          infos,
          rects
        )
      })
    } else {
      showFirst = !showFirst
      scheduleStart(infos, Consumer { wrapper ->
        onWrapperReady(wrapper)
      })
    }
  }

  /**
   * Rects are assigned to pairs in map iteration order. If the search timed out with, say, 8
   * rects, the check fails for index 0..7 and breaks when index reaches 8, so the last two pairs
   * keep their old rect or placeholder. After 3700 ms one-by-one relocation begins.
   */
  private fun onPlacementResult(infos: MutableList<NearbyInfo>, rects: List<Rect>) {
    val rectCount = rects.size
    var index = 0
    for (p in nearbyItemViews.keys) {
      if (rectCount == index++) {
        break
      }
      // index was already incremented in the check, so index - 1 is the current position.
      nearbyItemViews[p] = rects[index - 1]
    }
    applyItemTransforms()
    bindAndAnimateItems(infos)
    postDelayed({ onRetryDone() }, 3700)
  }

  private fun onRetryDone() {
    refresh(false)
  }

  private fun scheduleStart(
    infos: MutableList<NearbyInfo>,
    consumer: Consumer<ItemWrapper>
  ) {
    // Any earlier single-item step is disposed before the new chain is posted to a later
    // main-thread message.
    if (singleDisposable?.isDisposed != true) {
      singleDisposable?.dispose()
      singleDisposable = null
    }
    post {
      startPlacement(infos, consumer)
    }
  }

  /**
   * 把放置结果应用到要展示的图标上，并隐藏同一对中的另一个图标
   */
  private fun onWrapperReady(wrapper: ItemWrapper) {
    // Gets one createPlacement result. The view selected by showFirst is moved, scaled, bound and
    // shown, and the other view of the pair is hidden. X translation is negated in RTL because the
    // views are anchored to the parent's START edge.
    val rect = wrapper.rect
    val pair = wrapper.pair
    if (rect == null || pair == null) {
      return
    }
    val info = wrapper.info
    val hidingView: NearbyItemView
    if (showFirst) {
      val firstView = pair.first
      if (firstView != null && info != null) {
        firstView.translationX = (if (rtL) -rect.left else rect.left).toFloat()
        firstView.translationY = rect.top.toFloat()
        firstView.scaleX = wrapper.scale
        firstView.scaleY = wrapper.scale
        firstView.bind(info)
        // The show animation is posted so that it runs on a later main-thread message, after bind
        // and the transform changes.
        firstView.post { animateFirstItem(wrapper) }
      }
      if (pair.second == null) {
        return
      }
      // The view being hidden loses its click listener, so it no longer reports its old data.
      pair.second.setOnClickListener(null)
      hidingView = pair.second
    } else {
      val secondView = pair.second
      if (secondView != null && info != null) {
        secondView.translationX = (if (rtL) -rect.left else rect.left).toFloat()
        secondView.translationY = rect.top.toFloat()
        secondView.scaleX = wrapper.scale
        secondView.scaleY = wrapper.scale
        secondView.bind(info)
        secondView.post { animateSecondItem(wrapper) }
      }
      if (pair.first == null) {
        return
      }
      pair.first.setOnClickListener(null)
      hidingView = pair.first
    }
    hidingView.playHideAnimation(1, 400, 600, 0, null)
  }

  /**
   * 动画展示第二个图标
   */
  private fun animateSecondItem(wrapper: ItemWrapper) {
    // The click listener is attached only when the show animation ends, so an icon cannot be
    // tapped while it appears.
    wrapper.pair!!.second.playShowAnimation(
      1, 800, 1200, 0,
      object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          wrapper.pair!!.second.setOnClickListener {
            callBack!!.onItemClick(
              wrapper.info!!
            )
          }
        }
      })
  }

  /**
   * 动画展示第一个图标
   */
  private fun animateFirstItem(wrapper: ItemWrapper) {
    wrapper.pair!!.first.playShowAnimation(
      1, 800, 1200, 0,
      object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          wrapper.pair!!.first.setOnClickListener {
            callBack!!.onItemClick(
              wrapper.info!!
            )
          }
        }
      })
  }

  /**
   * 创建10对图标View
   */
  private fun createItemViews() {
    // Ten pairs are created; ids i + 0x1001 and i + 0x2001 fall in separate ranges, so
    // ConstraintSet can address each view. Both views are pinned to the parent's top and start
    // edges, which makes translation an offset from that corner.
    for (i in 0..9) {
      val firstView = NearbyItemView(context)
      firstView.id = i + 0x1001
      addView(
        firstView,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      )

      val updatedPair = Pair(firstView, NearbyItemView(context).also {
        it.id = i + 0x2001
        addView(
          it,
          ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
      })

      val set = ConstraintSet()
      set.clone(this)

      // Connect firstView to parent
      set.connect(firstView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
      set.connect(firstView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)

      // Connect pair.secondView to parent
      set.connect(updatedPair.second.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
      set.connect(updatedPair.second.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)

      set.applyTo(this)

      setConstraintSet(null)
      // The (-1, -1, -1, -1) rect marks a pair that has not been placed; applyItemTransforms,
      // bindAndAnimateItems and startPlacement skip it.
      nearbyItemViews[updatedPair] =
        Rect(-1, -1, -1, -1) // 尚未放置的占位矩形
    }
  }

  /**
   * 初始化画笔
   */
  private fun initPaints() {
    // Ring paint: 3 dp anti-aliased stroke. The medium and large paints are copies made with
    // Paint(smallPaint) that only change the color.
    val smallPaint = Paint().also {
      it.strokeCap = Paint.Cap.SQUARE
      it.isAntiAlias = true
      it.style = Paint.Style.STROKE
      it.color = ResourceUtils.getColor(R.color.white_20)
      it.strokeWidth = ResourceUtils.dpToPx(3f).toFloat()
    }
    smallCirclePaint = smallPaint

    mediumCirclePaint = Paint(smallPaint).also {
      it.color = ResourceUtils.getColor(R.color.white_15)
    }

    largeCirclePaint = Paint(smallPaint).also {
      it.color = ResourceUtils.getColor(R.color.white_10)
    }

    // 搜索动画
    circleAnimPaint = Paint().also {
      it.isAntiAlias = true
      it.style = Paint.Style.FILL
      it.color = resources.getColor(R.color.search_pink)
    }
  }

  /**
   * 初始化刷新与扩散圆动画
   */
  private fun initCalculateAnimator() {
    // The animated value itself is never read; the animator only calls postInvalidate on every
    // frame, forever, so the pulse circles, whose animators only update fields, are redrawn.
    invalidateAnimator = ValueAnimator.ofInt(0, 600).also {
      it.addUpdateListener { animation ->
        postInvalidate()
      }
      it.repeatCount = ValueAnimator.INFINITE
      it.repeatMode = ValueAnimator.RESTART
      it.duration = 10000
      it.start()
    }
    calculateAnimator = ValueAnimator.ofFloat(0f, 3f).also {
      it.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        // value runs from 0 to 3 over 4000 ms. Alpha is (3 - value) * 25.5, so 76 at the start and
        // 0 at the end. The radius moves linearly from startCircleSize to maxCircleSize; at value
        // 1.5 alpha is 38 and the radius is midway.
        currentAplha = ((3f - value) * 25.5).toInt()
        currentCircleDistance = startCircleSize + value * (maxCircleSize - startCircleSize) / 3
      }
      it.repeatCount = ValueAnimator.INFINITE
      it.repeatMode = ValueAnimator.RESTART
      it.duration = 4000
      it.interpolator = AccelerateDecelerateInterpolator()
      it.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          super.onAnimationStart(animation)
        }

        // Once a batch is placed, enableDrawCircle is false. At the next repeat the teardown is
        // posted, so it runs after this listener returns, and calculateAnimator is set to null.
        override fun onAnimationRepeat(animation: Animator) {
          super.onAnimationRepeat(animation)
          if (!enableDrawCircle) {
            post {
              if (calculateAnimator != null) {
                calculateAnimator?.cancel()
                calculateAnimator?.removeAllListeners()
                calculateAnimator?.removeAllUpdateListeners()
              }
              calculateAnimator = null
            }
          }
        }
      })
      it.start()
    }

    // Same formula as the first pulse, written to the second set of fields.
    calculateAnimator2 = ValueAnimator.ofFloat(0f, 3f).also {
      it.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        currentAplha2 = ((3f - value) * 25.5).toInt()
        currentCircleDistance2 =
          startCircleSize + value * (maxCircleSize - startCircleSize) / 3
      }
      it.repeatCount = ValueAnimator.INFINITE
      it.repeatMode = ValueAnimator.RESTART
      it.duration = 4000
      it.startDelay = 2000
      it.interpolator = AccelerateDecelerateInterpolator()
      it.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          super.onAnimationStart(animation)
          // Also checked at start, which happens after the 2000 ms delay, so this pulse can stop
          // before its first cycle if placement has already begun.
          if (!enableDrawCircle) {
            post {
              if (calculateAnimator2 != null) {
                calculateAnimator2?.cancel()
                calculateAnimator2?.removeAllListeners()
                calculateAnimator2?.removeAllUpdateListeners()
              }
              calculateAnimator2 = null
            }
          }
        }

        override fun onAnimationRepeat(animation: Animator) {
          super.onAnimationRepeat(animation)
          if (!enableDrawCircle) {
            post {
              if (calculateAnimator2 != null) {
                calculateAnimator2?.cancel()
                calculateAnimator2?.removeAllListeners()
                calculateAnimator2?.removeAllUpdateListeners()
              }
              calculateAnimator2 = null
            }
          }
        }
      })
      it.start()
    }
  }

  /**
   * 设置图片的位移和缩放
   */
  private fun applyItemTransforms() {
    // Scales are reset first. Each placed pair then gives both views the same translation and a
    // scale equal to rect width / largeIconSize: a 50 dp rect gives 50 / 80 = 0.625, and a
    // small-ring rect, being largeIconSize wide, gives 1.
    resetItemViews()
    for (p in nearbyItemViews.keys) {
      val itemRect = nearbyItemViews[p] ?: continue
      if (itemRect.top == -1
        && itemRect.bottom == -1
        && itemRect.left == -1
        && itemRect.right == -1
      ) {
        continue  // 因为存在一次提前展示用的初始rect.所以-1的时候直接跳过
      }
      if (p.first != null) {
        p.first.translationX = (if (rtL) -itemRect.left else itemRect.left).toFloat()
        p.first.translationY = itemRect.top.toFloat()
        val s = Math.abs(itemRect.right - itemRect.left) * 1F / largeIconSize
        p.first.scaleX = s
        p.first.scaleY = s
      }
      if (p.second != null) {
        p.second.translationX = (if (rtL) -itemRect.left else itemRect.left).toFloat()
        p.second.translationY = itemRect.top.toFloat()
        val s = Math.abs(itemRect.right - itemRect.left) * 1F / largeIconSize
        p.second.scaleX = s
        p.second.scaleY = s
      }
    }
  }

  /**
   * 绑定头像，生成动画
   */
  private fun bindAndAnimateItems(
    infos: List<NearbyInfo>
  ) {
    // Only placed pairs are animated, in shuffled order, and pair i gets infos[i]; refresh hands
    // over ten infos and there are ten pairs, so every index exists.
    val targetViewList = mutableListOf<Pair<NearbyItemView, NearbyItemView>>()
    for (i in nearbyItemViews.keys) {
      val rect = nearbyItemViews[i]
      rect?.let {
        if (!(it.top == -1 && it.bottom == -1
              && it.left == -1 && it.right == -1)
        ) {
          targetViewList.add(i)
        }
      }
    }
    Collections.shuffle(targetViewList)  // 打乱弹出顺序
    val size = targetViewList.size
    var delay = 0
    for (i in 0 until size) {
      val pair = targetViewList[i]
      if (pair.first == null) {
        continue
      }
      val info = infos[i]
      pair.first.bind(info)
      // The delay accumulates: the first icon waits 50..500 ms, and each later one adds -150..350
      // ms, so the delay can go down. For example 300, then -100 gives 200.
      delay += RandomUtils.nextIntRange(if (i == 0) 50 else -150, if (i == 0) 500 else 350)
      pair.first
        .playShowAnimation(
          i,
          200,
          1200,
          delay,
          if (i == targetViewList.size - 1) {
            object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isRunning = false
              }
            }
          } else {
            null
          }
        )
      // Here the click listener is attached right away, not after the animation.
      pair.first.setOnClickListener { callBack?.onItemClick(info) }
    }
  }

  /**
   * 生成随机坐标点
   */
  private fun subscribePlacements(
    consumer: Consumer<List<Rect>>
  ) {
    // Both subscriptions are disposed, so an earlier full or one-by-one placement cannot deliver
    // results after this one.
    if (allDisposable?.isDisposed != true) {
      allDisposable?.dispose()
    }
    if (singleDisposable?.isDisposed != true) {
      singleDisposable?.dispose()
    }
    allDisposable =
      Observable.create<List<Rect>> { emitter ->
        val limitTime = System.currentTimeMillis()
        val smallPoints: MutableSet<Point> = HashSet()
        val mediumPoints: MutableSet<Point> = HashSet()
        while ((mediumPoints.size + smallPoints.size != 10
              && abs(System.currentTimeMillis() - limitTime) < 1000)
        ) {
          // The point lies on the ring: a random x inside the diameter, then y offset sqrt(r² -
          // dx²), taken above or below the center at random. With dx = 0 the offset is r (top or
          // bottom); with dx = r it is 0 (the side).
          if (smallPoints.size < 4) {
            val c = RandomUtils.nextBoolean()
            val xSmall = RandomUtils.nextIntRange(
              centerX - smallCircleSize / 2,
              centerX + smallCircleSize / 2
            )
            val ySmallOffset = sqrt(
              (smallCircleSize / 2).toDouble().pow(2.0)
                      - abs(centerX - xSmall).toDouble().pow(2.0)
            ).toInt()
            val ySmall1 = centerY + ySmallOffset
            val ySmall2 = centerY - ySmallOffset
            val ySmall: Int = if (c) ySmall1 else ySmall2
            var overlap = false
            for (p in smallPoints) {
              // A point is only checked against points on the same ring, so small-ring and
              // medium-ring points are never compared for spacing; the HashSet also drops a point
              // equal to one already kept.
              if (isOverlapping(p, Point(xSmall, ySmall), distance)) {
                overlap = true
                break
              }
            }
            if (!overlap) {
              smallPoints.add(Point(xSmall, ySmall))
            }
          }
          if (mediumPoints.size < 6) {
            val c = RandomUtils.nextBoolean()
            val xMedium = RandomUtils.nextIntRange(
              centerX - mediumCircleSize / 2,
              centerX + mediumCircleSize / 2
            )
            // Medium x values within 30 dp of either screen edge are rejected; continue restarts
            // the loop and skips the rest of this pass.
            if (xMedium + ResourceUtils.dpToPx(30f) > ActivityUtils.getScreenWidth(context)
              || xMedium - ResourceUtils.dpToPx(30f) < 0
            ) {
              continue
            }
            val yMediumOffset = sqrt(
              (mediumCircleSize / 2).toDouble().pow(2.0)
                      - abs(centerX - xMedium).toDouble().pow(2.0)
            ).toInt()
            val yMedium1 = centerY + yMediumOffset
            val yMedium2 = centerY - yMediumOffset
            val yMedium: Int = if (c) yMedium1 else yMedium2
            var overlap = false
            for (p in mediumPoints) {
              if (isOverlapping(p, Point(xMedium, yMedium), distance)) {
                overlap = true
                break
              }
            }
            if (!overlap) {
              mediumPoints.add(Point(xMedium, yMedium))
            }
          }
        }
        val result = mutableListOf<Rect>()
        // A small-ring rect is a largeIconSize square centered on the point, so its scale is 1.
        for (i in smallPoints) {
          val left: Int = i.x - largeIconSize / 2
          val top: Int = i.y - largeIconSize / 2
          val bottom = i.y + largeIconSize / 2
          val right = i.x + largeIconSize / 2
          result.add(Rect(left, top, right, bottom))
        }
        for (i in mediumPoints) {
          val size = if (RandomUtils.nextBoolean()) smallIconSize else mediumIconSize
          // The top-left is where a large icon centered on the point would start, and the side is
          // the small or medium size, which later becomes the view's scale.
          val left: Int = i.x - largeIconSize / 2
          val top: Int = i.y - largeIconSize / 2
          result.add(
            Rect(left, top, left + size, top + size)
          )
        }
        // A single list is emitted; the search runs on io and the consumer receives it on the main
        // thread.
        emitter.onNext(result)
        emitter.onComplete()
      }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(consumer)
  }

  /**
   * 开始逐个重新放置图标
   */
  private fun startPlacement(
    infos: MutableList<NearbyInfo>,
    consumer: Consumer<ItemWrapper>
  ) {
    // Placed pairs are collected in map order; looperCount counts the steps of this pass from 0.
    val views: MutableList<Pair<NearbyItemView, NearbyItemView>> =
      mutableListOf()
    for (p in nearbyItemViews.keys) {
      val rect = nearbyItemViews[p]
      if (rect?.let {
        !(it.top == -1 && it.bottom == -1
            && it.left == -1 && it.right == -1) } == true
      ) {
        views.add(p)
      }
    }
    looperCount = 0
    // No placed pairs means there is nothing to relocate, so this batch is laid out as a first
    // placement.
    if (views.isEmpty()) {
      showFirst = true
      subscribePlacements(Consumer { rects -> onPlacementResult(infos, rects) })
      return
    }
    // The first pair and the first info are used here; the rest of both lists is used up by
    // delegatePlacement.
    val randomView: Pair<NearbyItemView, NearbyItemView> = views.removeAt(0)
    val rect = nearbyItemViews[randomView]
    rect?.let {
      placeItem(views, randomView, it, infos.removeAt(0), infos, consumer)
    }

  }

  /**
   * 标签的碰撞位移
   */
  private fun placeItem(
    views: MutableList<Pair<NearbyItemView, NearbyItemView>>,
    randomView: Pair<NearbyItemView, NearbyItemView>,
    itemRect: Rect,
    info: NearbyInfo?,
    infos: MutableList<NearbyInfo>,
    consumer: Consumer<ItemWrapper>
  ) {
    // A cleared isRunning, from reset or the end of a pass, stops the chain.
    if (!isRunning) {
      return
    }
    // createPlacement runs on io through flatMap. On success onWrapperReady applies the result; on
    // error, meaning no free spot was found within a second, this pair is skipped. Either way the
    // next step is scheduled.
    singleDisposable = Observable.just(itemRect)
      .flatMap { rect1: Rect ->
        createPlacement(
          randomView,
          looperCount,
          rect1,
          info
        )
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ wrapper ->
        if (isRunning) {
          // The position search runs on the io thread through flatMap. Its result is applied
          // here, and the next step is scheduled.
          consumer.accept(wrapper)
          delegatePlacement(views, infos, consumer)
        }
      }) { throwable ->
        if (isRunning) {
          Log.getStackTraceString(throwable)
          delegatePlacement(views, infos, consumer)
        }
      }
  }

  /**
   * 随机延迟后放置下一个图标
   */
  private fun delegatePlacement(
    views: MutableList<Pair<NearbyItemView, NearbyItemView>>,
    infos: MutableList<NearbyInfo>,
    consumer: Consumer<ItemWrapper>
  ) {
    // Each next step runs 3000..4000 ms later. With ten placed pairs, startPlacement handles the
    // first, calls 1..9 handle the rest, and call 10 finds views empty, clears isRunning and
    // refreshes for the next batch.
    postDelayed({
      looperCount++
      if (views.isNotEmpty()) {
        val nextView = views.removeAt(0)
        val nextInfo = if (infos.isNotEmpty()) infos.removeAt(0) else null
        // Stops the pass once looperCount reaches the number of pairs, even if views are left.
        if (looperCount < 0 || looperCount >= nearbyItemViews.size) {
          isRunning = false
          return@postDelayed
        }
        nearbyItemViews[nextView]?.let {
          placeItem(views, nextView, it, nextInfo, infos, consumer)
        }
      } else {
        isRunning = false
        refresh(false)
      }
    }, (RandomUtils.nextIntRange(2000, 3000) + 1000).toLong())
  }

  /**
   * 参数备注
   * @param viewPair             随机碰撞图片
   * @param index                顺位
   * @param startRect            起始位置所在的矩形
   * @param info                 数据
   */
  private fun createPlacement(
    viewPair: Pair<NearbyItemView, NearbyItemView>,
    index: Int,
    startRect: Rect,
    info: NearbyInfo?
  ): Observable<ItemWrapper> {
    // Centers of every rect in nearbyItemViews are grouped by the nearer ring, with ties going to
    // medium. With radii 108 and 175 dp, a center 150 dp out gives |42| against |25|, so medium.
    // Placeholder rects add a center at (-1, -1), and the pair's own current center is included,
    // so a new spot on the same ring must be at least randomDistance from the old one.
    return Observable.create<ItemWrapper> { emitter ->
      val limitTime = System.currentTimeMillis()
      val smallCircleRectList = mutableSetOf<Point>()
      val mediumCircleRectList = mutableSetOf<Point>()
      // 按离哪个圆更近，把已有图标的中心点分组
      nearbyItemViews.values.forEach { rect: Rect ->
        val pos = Point(
          (rect.right + rect.left) / 2,
          (rect.bottom + rect.top) / 2
        )
        if (abs(distanceFromCenter(pos) - smallCircleSize / 2)
          >= abs(distanceFromCenter(pos) - mediumCircleSize / 2)
        ) {
          mediumCircleRectList.add(pos)
        } else {
          smallCircleRectList.add(pos)
        }
      }

      var scaledRect: Rect? = null
      while (abs(System.currentTimeMillis() - limitTime) < 1000) { // 1秒内没能找到新的位置，则说明找不到了
        // If isRunning is cleared mid-search, the stream completes without a value, so no next
        // step is scheduled.
        if (!isRunning) {
          emitter.onComplete()
          return@create
        }
        val isSmall = RandomUtils.nextBoolean()
        val radius = if (isSmall) smallCircleSize else mediumCircleSize
        // Same ring-point construction as subscribePlacements, but each try picks small or medium
        // at random and is only checked against centers on that ring.
        val x = RandomUtils.nextIntRange(centerX - radius / 2, centerX + radius / 2)
        val y1 = sqrt(
          (radius / 2).toDouble().pow(2.0)
                  - abs(centerX - x).toDouble().pow(2.0)
        ).toInt()
        val y2 = centerY + y1
        val y3 = centerY - y1
        if (x + ResourceUtils.dpToPx(30f) > ActivityUtils.getScreenWidth(context)
          || x - ResourceUtils.dpToPx(30f) < 0
        ) {
          continue
        }
        val c = RandomUtils.nextBoolean()
        val y = if (c) y2 else y3
        var overlap = false
        if (isSmall) {
          for (i in smallCircleRectList) {
            if (isOverlapping(i, Point(x, y), randomDistance)) {
              overlap = true
              break
            }
          }
        } else {
          for (i in mediumCircleRectList) {
            if (isOverlapping(i, Point(x, y), randomDistance)) {
              overlap = true
              break
            }
          }
        }
        if (!overlap) {
          // Small-ring spots get a large icon and medium-ring spots a small or medium one, and the
          // rect uses the same top-left rule as the first placement.
          val size = if (isSmall) {
            largeIconSize
          } else {
            if (RandomUtils.nextBoolean()) {
              smallIconSize
            } else {
              mediumIconSize
            }
          }
          val res = if (c) y2 else y3
          val point = Point(x, res)
          scaledRect = Rect(
            point.x - largeIconSize / 2,
            point.y - largeIconSize / 2,
            point.x - largeIconSize / 2 + size,
            point.y - largeIconSize / 2 + size
          )
          break
        }
      }
      // The new rect goes into nearbyItemViews so later searches and applyItemTransforms see it.
      // The wrapper's scale is width / largeIconSize.
      if (scaledRect != null) {
        val wrapper = ItemWrapper()
        wrapper.pair = viewPair
        wrapper.rect = scaledRect
        wrapper.startRect = startRect
        wrapper.scale = abs(scaledRect.right - scaledRect.left) * 1F / largeIconSize
        wrapper.info = info
        nearbyItemViews[viewPair] = scaledRect
        emitter.onNext(wrapper)
      } else {
        // The error lets placeItem skip this pair; RxJava ignores the onComplete that follows an
        // error.
        emitter.onError(IllegalArgumentException("failed to place item in position"))
      }
      emitter.onComplete()
    }
  }

  /**
   * 两点之间的距离是否小于给定值
   */
  private fun isOverlapping(point: Point, other: Point, minDistance: Int): Boolean {
    // Squared distances are compared, so no square root is needed; the test is strict, so points
    // exactly minDistance apart count as clear. For example dx = 60 and dy = 50 give 6100 < 6400
    // (80²), so they overlap.
    return abs(point.y - other.y).toDouble().pow(2.0) + abs(point.x - other.x).toDouble().pow(2.0) <
      minDistance.toDouble().pow(2.0)
  }

  /**
   * 点到控件中心的距离
   */
  private fun distanceFromCenter(point: Point): Int {
    // The distance is truncated to Int, so the ring grouping in createPlacement works in whole
    // pixels.
    return sqrt(
      abs(point.y - centerY).toDouble().pow(2.0) + abs(point.x - centerX).toDouble().pow(2.0)
    ).toInt()
  }

  /**
   * 一次放置的结果
   */
  inner class ItemWrapper {
    var pair: Pair<NearbyItemView, NearbyItemView>? = null
    var rect: Rect? = null
    var startRect: Rect? = null
    var scale = 0f
    var info: NearbyInfo? = null
  }

  companion object
}
