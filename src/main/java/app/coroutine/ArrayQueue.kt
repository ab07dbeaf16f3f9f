/*
 * Keeps a FIFO queue in a circular array: addLast writes at tail, removeFirst reads at head, and
 * head equal to tail means empty.
 */
package app.coroutine

/**
 * 环形缓冲区实现的队列。
 */
internal open class ArrayQueue<T : Any> {
    private var elements: Array<Any?> = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    // 队列写满（tail 追上 head）时扩容为两倍
    private fun grow() {
        val oldElements = elements
        val oldCapacity = elements.size
        // 两段拷贝，把环形数据按顺序展开到新数组
        val newElements = arrayOfNulls<Any?>(oldCapacity shl 1)
        oldElements.copyInto(
            destination = newElements, startIndex = head, endIndex = oldElements.size, destinationOffset = 0
        )
        oldElements.copyInto(
            destination = newElements,
            startIndex = 0,
            endIndex = head,
            destinationOffset = elements.size - head
        )
        elements = newElements
        head = 0
        tail = oldCapacity
    }

    fun addLast(element: T) {
        elements[tail] = element
        // Capacity stays a power of two (16, then doubled), so masking wraps the index: tail 15 in
        // 16 slots becomes 0.
        tail = (tail + 1) and (elements.size - 1)
        // Equal indices would read as empty, so a full buffer is grown at once.
        if (tail == head) {
            grow()
        }
    }

    fun isEmpty(): Boolean = head == tail

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        if (head == tail) return null
        val result = elements[head]
        // Clearing the slot drops the queue's reference to the element.
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return result as T
    }
}
