/*
 * Translates enum values read from protobuf class metadata into the descriptor model's class
 * kinds, member kinds, modality, variance and visibility. Each function is a stateless one-to-one
 * when mapping. The mappers that take nullable input fall back to a default for null or any
 * unlisted value. The projection and variance mappers take non-null values and have no fallback
 * branch.
 */
package app.solnenor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities as Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as VisibilityDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as ModalityDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility
import kotlin.reflect.jvm.internal.impl.types.Variance

object DescriptorFlagsMapper {

    /**
     * Null or any unlisted kind becomes CLASS.
     */
    fun mapClassKind(classKind: ClassProto.Kind?): ClassKind = when (classKind) {
        ClassProto.Kind.CLASS -> ClassKind.CLASS
        ClassProto.Kind.INTERFACE -> ClassKind.INTERFACE
        ClassProto.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
        ClassProto.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
        ClassProto.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
        // Companion objects and plain objects both map to OBJECT, so the distinction is not kept
        // in the result.
        ClassProto.Kind.OBJECT, ClassProto.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
        else -> ClassKind.CLASS
    }

    /**
     * Null or any unlisted member kind defaults to DECLARATION.
     */
    fun mapMemberKind(memberKind: MemberKind?): CallableMemberDescriptor.Kind = when (memberKind) {
        MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION
        MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION
        MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> CallableMemberDescriptor.Kind.DECLARATION
    }

    /**
     * Null or any unlisted modality defaults to FINAL.
     */
    fun mapModality(modality: Modality?): ModalityDescriptor = when (modality) {
        Modality.FINAL -> ModalityDescriptor.FINAL
        Modality.OPEN -> ModalityDescriptor.OPEN
        Modality.ABSTRACT -> ModalityDescriptor.ABSTRACT
        Modality.SEALED -> ModalityDescriptor.SEALED
        else -> ModalityDescriptor.FINAL
    }

    fun mapProjection(projection: TypeProto.Argument.Projection): Variance = when (projection) {
        TypeProto.Argument.Projection.IN -> Variance.IN_VARIANCE
        TypeProto.Argument.Projection.OUT -> Variance.OUT_VARIANCE
        TypeProto.Argument.Projection.INV -> Variance.INVARIANT
        // A star projection has no Variance counterpart, so passing one throws
        // IllegalArgumentException; callers must handle STAR before calling.
        TypeProto.Argument.Projection.STAR -> {
            throw IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: $projection")
        }
    }

    /**
     * With no else branch, this when expression compiles only while it names every constant of the
     * proto variance enum.
     */
    fun mapVariance(variance: TypeParameterProto.Variance): Variance = when (variance) {
        TypeParameterProto.Variance.IN -> Variance.IN_VARIANCE
        TypeParameterProto.Variance.OUT -> Variance.OUT_VARIANCE
        TypeParameterProto.Variance.INV -> Variance.INVARIANT
    }

    /**
     * Null or any unlisted visibility falls back to PRIVATE, while LOCAL and PRIVATE_TO_THIS map
     * to their own descriptors.
     */
    fun mapVisibility(visibility: Visibility?): VisibilityDescriptor = when (visibility) {
        Visibility.INTERNAL -> Visibilities.INTERNAL
        Visibility.PRIVATE -> Visibilities.PRIVATE
        Visibility.PRIVATE_TO_THIS -> Visibilities.PRIVATE_TO_THIS
        Visibility.PROTECTED -> Visibilities.PROTECTED
        Visibility.PUBLIC -> Visibilities.PUBLIC
        Visibility.LOCAL -> Visibilities.LOCAL
        else -> Visibilities.PRIVATE
    }
}
