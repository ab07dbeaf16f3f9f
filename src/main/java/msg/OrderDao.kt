package msg

import app.msg.OrderRecord
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The order_record table (UserDatabase.callDao()): purchase orders kept until the server confirms them.
 */
interface OrderDao {
    fun insert(order: OrderRecord): Completable

    fun update(order: OrderRecord): Single<Int>

    /** Fails with NoSuchElementException when no order has that id. */
    fun findOrderById(orderId: String): Single<OrderRecord>

    /** Orders in the given status whose type is recordType. */
    fun queryOrders(status: Int, recordType: String): Single<List<OrderRecord>>
}
