/*
 * Base for chainable logical conditions. Each of not, and and or asks the subclass to build a new
 * element with an operator, adds it to the shared elements set and returns it so calls can
 * continue. Every created element receives the same elements set, so one chain collects all its
 * parts in a single set. Equality and hash use only operator and condition, never elements.
 */
package app.requery.query;

import io.requery.query.AndOr;
import io.requery.query.Condition;
import io.requery.query.element.LogicalElement;
import io.requery.query.element.LogicalOperator;
import io.requery.util.Objects;

import java.util.Set;

public abstract class AbstractLogicalCondition implements AndOr, LogicalElement {

    public final Set elements;
    public final Condition condition;
    public final LogicalOperator operator;

    public AbstractLogicalCondition(Set elements,
                                    Condition condition,
                                    LogicalOperator operator) {
        this.elements = elements;
        this.condition = condition;
        this.operator = operator;
    }

    @Override
    public Object not() {
        // Unlike and and or, not wraps this element's own condition, paired with NOT.
        Object logicalElement = createLogicalElement(elements, this.condition, LogicalOperator.NOT);
        this.elements.add(logicalElement);
        return logicalElement;
    }

    @Override
    public <V> Object and(Condition<V, ?> condition) {
        Object element = createLogicalElement(this.elements, condition, LogicalOperator.AND);
        this.elements.add(element);
        return element;
    }

    @Override
    public <V> Object or(Condition<V, ?> condition) {
        Object element = createLogicalElement(this.elements, condition, LogicalOperator.OR);
        this.elements.add(element);
        return element;
    }

    public abstract Object createLogicalElement(Set elements,
                                                Condition condition,
                                                LogicalOperator operator);

    @Override
    public int hashCode() {
        // Elements is left out of equality. Two instances with equal operator and condition are
        // therefore equal whatever sets they hold, and a Set keeps only one of them.
        return Objects.hash(operator, condition);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AbstractLogicalCondition) {
            AbstractLogicalCondition other = (AbstractLogicalCondition) o;
            return Objects.equals(operator, other.operator) &&
                Objects.equals(condition, other.condition);
        }
        return false;
    }
}
