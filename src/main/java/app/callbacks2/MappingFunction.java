/*
 * Function whose apply() picks one of four mappings by kind, using operand and secondary as its
 * two stored inputs. Kind 0 stamps the value with the scheduler's current time in the given unit;
 * kind 1 calls a BiFunction with the stored value first and the argument second; kind 2 maps the
 * argument to a Publisher and pairs each of its items with that argument; other kinds pass a
 * Flowable through a selector and observe the result on the stored scheduler.
 */
package app.callbacks2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMapPublisher;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class MappingFunction implements Function {

    public final Object operand;

    public final Object secondary;

    public final int kind;

    public MappingFunction(Object _mapper, Object _scheduler, int _flag) {
        kind = _flag;
        operand = _mapper;
        secondary = _scheduler;
    }

    @Override
    public Object apply(Object o) throws Exception {
        switch (kind) {
            case 0 -> {
                TimeUnit unit = (TimeUnit) operand;
                return new Timed<Object>(o, ((Scheduler) secondary).now(unit), unit);
            }

            case 1 -> {
                BiFunction func = (BiFunction) operand;
                return func.apply(secondary, o);
            }

            case 2 -> {
                // A null Publisher from the mapper throws NullPointerException with this message
                // instead of failing later.
                Publisher result =
                        (Publisher) ObjectHelper.requireNonNull(
                                ((Function) secondary).apply(o), "The mapper returned a null Publisher");

                BiFunction func = (BiFunction) operand;

                // A kind-1 instance holding o, so each inner item x becomes func.apply(o, x).
                MappingFunction intermediate = new MappingFunction(func, o, 1);

                return new FlowableMapPublisher(result, intermediate);
            }

            default -> {
                Flowable flowable = (Flowable) o;
                Function selector = (Function) operand;
                Publisher result =
                        (Publisher) ObjectHelper.requireNonNull(
                                selector.apply(flowable), "The selector returned a null Publisher");

                return Flowable.fromPublisher(result).observeOn((Scheduler) secondary);
            }
        }
    }
}
