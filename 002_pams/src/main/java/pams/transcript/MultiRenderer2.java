package pams.transcript;

import pams.grades.MultiRenderer;

/**
 * Cell renderer of the vocational table: a Boolean cell as a centred check box, any other as text.
 */
class MultiRenderer2 extends MultiRenderer
{
}
