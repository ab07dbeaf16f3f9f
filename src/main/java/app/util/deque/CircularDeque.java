/*
 * Keeps elements in an array used as a ring: head indexes the first element, tail the next free
 * slot, and both wrap by masking with length minus one. Unused slots stay null, so both removal
 * methods return null on an empty deque rather than throwing. An insert that fills the last free
 * slot grows the array at once, so it is never left completely full.
 */
package app.util.deque;

/**
 * Array-backed circular deque whose capacity is always a power of two.
 */
public class CircularDeque<E> {

    private static final int MIN_INITIAL_CAPACITY = 8;
    private transient E[] elements;
    private transient int head;
    private transient int tail;

    public CircularDeque(int size) {
        allocate(size);
    }

    @SuppressWarnings("unchecked")
    private void allocate(int numElements) {
        // Requests below 8 get 8. Otherwise the shifts copy the highest set bit into every lower
        // bit and the increment carries past them: 10 is 1010, becomes 1111 (15), then 16; a
        // request of 8 also gives 16.
        int initialCapacity = MIN_INITIAL_CAPACITY;

        // smallest power of two greater than numElements
        if (numElements >= initialCapacity) {
            initialCapacity = numElements;

            initialCapacity |= (initialCapacity >>> 1);
            initialCapacity |= (initialCapacity >>> 2);
            initialCapacity |= (initialCapacity >>> 4);
            initialCapacity |= (initialCapacity >>> 8);
            initialCapacity |= (initialCapacity >>> 16);
            initialCapacity++;

            if (initialCapacity < 0) { // Too many elements, must back off
                initialCapacity >>>= 1; // Good luck allocating 2 ^ 30 elements
            }
        }

        elements = (E[]) new Object[initialCapacity];
    }

    @SuppressWarnings("unchecked")
    private void grow() {
        int head = this.head;
        E[] a = elements;
        int len = a.length;
        // r counts the slots from head to the array end. With length 8 and head 3, old slots 3–7
        // become 0–4 and old slots 0–2 become 5–7, so the order restarts at index 0 and tail lands
        // on the old length 8, the first new free slot.
        int r = len - head;
        int newCapacity = len << 1;
        if (newCapacity < 0)
            throw new IllegalStateException("Sorry, deque too big");
        Object[] newArr = new Object[newCapacity];
        System.arraycopy(a, head, newArr, 0, r);
        System.arraycopy(elements, 0, newArr, r, head);
        elements = (E[]) newArr;
        this.head = 0;
        tail = len;
    }

    public void addLast(E e) {
        if (e == null)
            throw new NullPointerException("e == null");
        elements[tail] = e;
        // The mask wraps the index: in length 8 a tail of 7 moves to 0. Meeting head means every
        // slot is used, so grow must run before the next add would overwrite head.
        if ((tail = (tail + 1) & (elements.length - 1)) == head)
            grow();
    }

    public E removeLast() {
        int tail = this.tail;
        // Stepping back from 0 gives -1, which the mask turns into the last index.
        tail -= 1;
        tail = tail & (elements.length - 1);
        E e = elements[tail];
        // A null in the slot before tail means the deque is empty; tail is left unchanged.
        if (e == null) {
            return null;
        }
        elements[tail] = null;
        this.tail = tail;
        return e;
    }

    public int size() {
        // The mask keeps the difference non-negative across wraparound: head 6 and tail 2 in
        // length 8 gives -4 & 7 = 4.
        return (tail - head) & (elements.length - 1);
    }

    public E removeFirst() {
        int head = this.head;
        E[] a = elements;
        E e = a[head];
        if (e == null) {
            return null;
        }
        a[head] = null;
        head = (head + 1) & (a.length - 1);
        this.head = head;
        return e;
    }

    /**
     * Returns true because the deque grows instead of rejecting; a null element still throws
     * NullPointerException from addLast.
     */
    public boolean add(E e) {
        addLast(e);
        return true;
    }
}
